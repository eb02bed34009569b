package com.common.manager;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;

import java.io.File;

import download.DownloadTask;
import download.DownloadListener;
import download.Downloader;

import util.FileUtils;

public class UpdateManager {

    private static final String TAG = "UpdateManager";
    private Context context;
    private String mApkPath;

    public static class UpdateInner{
        public static final UpdateManager manager = new UpdateManager();
    }

    public static UpdateManager getInstance(){
        return UpdateInner.manager;
    }

    private UpdateManager(){
        context = App.getInstance();
        mApkPath = Environment.getExternalStorageDirectory()+ File.separator+ context.getPackageName() + File.separator+"update.apk";
    }

    public void pauseAll(){
        Downloader.get().pauseAll();
    }

    public int pauseById(int id){
        Downloader.get().pause(id);
        return id;
    }

    public void clear(int id){
        Downloader.get().clear(id,mApkPath);
    }

    public void clearAll(){
        Downloader.get().clearAll();
    }

    public int getProgress(int id){
        long hasDown = Downloader.get().getSoFar(id);
        long count = Downloader.get().getTotal(id);
        return (int) (((float)hasDown / count) * 100);
    }

    public boolean isFinish(int id){
        long hasDown = Downloader.get().getSoFar(id);
        long count = Downloader.get().getTotal(id);
        return hasDown == count;
    }

    public class UpdateListener extends DownloadListener {

        @Override
        public void warn(DownloadTask task) {

        }

        @Override
        public void pending(DownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        public void progress(DownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        public void completed(DownloadTask task) {

        }

        @Override
        public void paused(DownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        public void error(DownloadTask task, Throwable error) {

        }
    }

    public int startDownload(String url, UpdateCallback callback){
        LogUtils.i("UpdateApkService","startDownload mApkPath="+mApkPath);
        if(FileUtils.isFileExists(mApkPath) &&
                FileUtils.isFile(mApkPath)){
            FileUtils.delete(mApkPath);
            LogUtils.t("UpdateApkService","startDownload isFileExists");
        }
        LogUtils.i("UpdateApkService","startDownload delete");
        int downloadId = Downloader.get()
                .create(url)
                .setPath(mApkPath)
                .setRetryTimes(3)
                .setListener(new DownloadListener() {
                    @Override
                    public void completed(DownloadTask task) {
                        LogUtils.i("UpdateApkService","startDownload completed="+task.getPath());
                        LogUtils.i(TAG, "completed path="+task.getPath());
                        if(callback != null)  {
                            callback.onFinish(task);
                        }
                    }

                    @Override
                    public void pending(DownloadTask task, int soFarBytes, int totalBytes) {
                        ToastUtils.r(R.string.update_apk_alert);
                        if(FileUtils.isFileExists(mApkPath) && FileUtils.isFile(mApkPath)){
                            FileUtils.delete(mApkPath);
                        }
                    }

                    @Override
                    public void progress(DownloadTask task, int soFarBytes, int totalBytes) {
                        int progress = (int) (((float)soFarBytes/(float)totalBytes)*100);
                        LogUtils.i("UpdateApkService","startDownload soFarBytes="+soFarBytes);
                        LogUtils.i(TAG, "soFarBytes="+soFarBytes+",totalBytes="+totalBytes+",progress="+progress);
                        if(callback != null) callback.onProgress(progress);
                    }

                    @Override
                    public void blockComplete(DownloadTask task) throws Throwable {
                        super.blockComplete(task);
                    }

                    @Override
                    public void paused(DownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.J("UpdateApkService", "update paused="+task);
                    }

                    @Override
                    public void error(DownloadTask task, Throwable e) {
                        LogUtils.k("UpdateApkService", "update error="+e);
                        LogUtils.k(TAG, "update error="+e);
                        if(callback != null) callback.onError(task);
                        if(FileUtils.isFileExists(mApkPath) && FileUtils.isFile(mApkPath)){
                            FileUtils.delete(mApkPath);
                        }
                    }

                    @Override
                    public void warn(DownloadTask task) {
                        LogUtils.J("UpdateApkService", "update warn="+task);
                    }

                    @Override
                    public void connected(DownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                        LogUtils.J("UpdateApkService", "update warn="+task);
                    }
                })
                .start();
        LogUtils.i("UpdateApkService","startDownload downloadId="+downloadId);
        return downloadId;
    }

    public interface UpdateCallback{
        void onProgress(int progress);
        void onError(DownloadTask task);
        void onFinish(DownloadTask task);
    }

}
