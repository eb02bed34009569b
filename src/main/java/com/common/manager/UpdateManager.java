/*
 * Downloads an update APK with FileDownloader to one fixed file on external storage and exposes
 * pause, clear and progress queries by download id. A holder-class singleton fixes the target path
 * when first built. startDownload deletes any old file there, starts a task with three automatic
 * retries, and reports progress, completion and errors through UpdateCallback. The other methods
 * take the id returned by startDownload.
 */
package com.common.manager;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;

import java.io.File;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import com.blankj.utilcode.util.FileUtils;

public class UpdateManager {

    private static final String TAG = "UpdateManager";
    private Context context;
    private String mApkPath;

    /**
     * Holder idiom: the instance is built on first access to UpdateInner, i.e. the first
     * getInstance call, and App.getInstance() must already return a context by then.
     */
    public static class UpdateInner{
        public static final UpdateManager manager = new UpdateManager();
    }

    public static UpdateManager getInstance(){
        return UpdateInner.manager;
    }

    private UpdateManager(){
        context = App.getInstance();
        // Every download uses this one path (external storage root, package name, update.apk), so
        // a new download replaces the previous file.
        mApkPath = Environment.getExternalStorageDirectory()+ File.separator+ context.getPackageName() + File.separator+"update.apk";
    }

    public void pauseAll(){
        FileDownloader.getImpl().pauseAll();
    }

    /**
     * Returns the same id it was given, after asking the downloader to pause that task.
     */
    public int pauseById(int id){
        FileDownloader.getImpl().pause(id);
        return id;
    }

    public void clear(int id){
        // Clears the downloader's stored data for this id together with the fixed APK path.
        FileDownloader.getImpl().clear(id,mApkPath);
    }

    public void clearAll(){
        FileDownloader.getImpl().clearAllTaskData();
    }

    public int getProgress(int id){
        long hasDown = FileDownloader.getImpl().getSoFar(id);
        long count = FileDownloader.getImpl().getTotal(id);
        // Percentage of bytes received, using float division before truncating. For example, 512
        // of 2048 bytes gives 25.
        return (int) (((float)hasDown / count) * 100);
    }

    public boolean isFinish(int id){
        long hasDown = FileDownloader.getImpl().getSoFar(id);
        long count = FileDownloader.getImpl().getTotal(id);
        // Finished means the received byte count equals the reported total.
        return hasDown == count;
    }

    /**
     * Listener with empty callbacks; startDownload does not use it but builds its own anonymous
     * listener.
     */
    public class UpdateListener extends FileDownloadListener {

        @Override
        public void warn(BaseDownloadTask task) {

        }

        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        public void completed(BaseDownloadTask task) {

        }

        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        public void error(BaseDownloadTask task, Throwable error) {

        }
    }

    public int startDownload(String url, UpdateCallback callback){
        LogUtils.i("UpdateApkService","startDownload mApkPath="+mApkPath);
        // Removes a leftover APK so the new download does not reuse an old file.
        if(FileUtils.isFileExists(mApkPath) &&
                FileUtils.isFile(mApkPath)){
            FileUtils.delete(mApkPath);
            LogUtils.i("UpdateApkService","startDownload isFileExists");
        }
        LogUtils.i("UpdateApkService","startDownload delete");
        // The id from start() is what pauseById, clear, getProgress and isFinish expect.
        int downloadId = FileDownloader.getImpl()
                .create(url)
                .setPath(mApkPath)
                .setAutoRetryTimes(3)
                .setListener(new FileDownloadListener() {
                    @Override
                    public void completed(BaseDownloadTask task) {
                        LogUtils.i("UpdateApkService","startDownload completed="+task.getPath());
                        LogUtils.i(TAG, "completed path="+task.getPath());
                        if(callback != null)  {
                            callback.onFinish(task);
                        }
                    }

                    @Override
                    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Before any bytes arrive, shows the update toast and again removes any
                        // file at the target path.
                        ToastUtils.showShort(R.string.update_apk_alert);
                        if(FileUtils.isFileExists(mApkPath) && FileUtils.isFile(mApkPath)){
                            FileUtils.delete(mApkPath);
                        }
                    }

                    @Override
                    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Integer percent from the byte counts. For example, 300 of 1200 gives 25,
                        // passed to onProgress.
                        int progress = (int) (((float)soFarBytes/(float)totalBytes)*100);
                        LogUtils.i("UpdateApkService","startDownload soFarBytes="+soFarBytes);
                        LogUtils.i(TAG, "soFarBytes="+soFarBytes+",totalBytes="+totalBytes+",progress="+progress);
                        if(callback != null) callback.onProgress(progress);
                    }

                    @Override
                    public void blockComplete(BaseDownloadTask task) throws Throwable {
                        super.blockComplete(task);
                    }

                    @Override
                    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.w("UpdateApkService", "update paused="+task);
                    }

                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {
                        LogUtils.e("UpdateApkService", "update error="+e);
                        LogUtils.e(TAG, "update error="+e);
                        // The callback hears about the error first, then the partial file is
                        // deleted.
                        if(callback != null) callback.onError(task);
                        if(FileUtils.isFileExists(mApkPath) && FileUtils.isFile(mApkPath)){
                            FileUtils.delete(mApkPath);
                        }
                    }

                    @Override
                    public void warn(BaseDownloadTask task) {
                        LogUtils.w("UpdateApkService", "update warn="+task);
                    }

                    @Override
                    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                        LogUtils.w("UpdateApkService", "update warn="+task);
                    }
                })
                .start();
        LogUtils.i("UpdateApkService","startDownload downloadId="+downloadId);
        return downloadId;
    }

    /**
     * Receiver for download results. onProgress gets a 0–100 percent and the other two get the
     * task. A null callback is allowed, since every call in startDownload is guarded.
     */
    public interface UpdateCallback{
        void onProgress(int progress);
        void onError(BaseDownloadTask task);
        void onFinish(BaseDownloadTask task);
    }

}
