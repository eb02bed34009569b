/*
 * Static file helpers built on the blankj utilcode library. They read assets and files into bytes
 * or strings, copy database files bundled as assets into the app's databases directory when those
 * files are missing, and read and write small marker files for a user flag and a fuid. The path
 * constants are built when the class loads, from App.getInstance() and PathUtils, so the
 * application must be reachable before this class is first touched. Each copy method skips work if
 * the target exists, creates the directory, and then streams the asset into the target file.
 */
package com.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.quarevex.purecalendar.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ResourceUtils;

public class FileUtils {


    private static final String TAG = "FileUtils";
    /**
     * 提供用户文件名的支持（老数据）
     */
    public final static String USER_PATH0 = PathUtils.getExternalStoragePath() + "/" + App.getInstance().getPackageName() + "/users.txt";

    /**
     * 提供用户文件名的支持（新数据）
     */
    public final static String USER_PATH = App.getInstance().getFilesDir().getAbsolutePath() + "/users.db";

    /**
     * 提供fuid文件名的支持
     */
    public final static String FUID_FILE_NAME = PathUtils.getExternalStoragePath() + "/" + App.getInstance().getPackageName() + "/fuid.txt";


    /**
     * 从 assert 目录下读取
     * @param assertsName 文件名
     * @return byte[]
     */
    public static byte[] getBytesFromAssets(String assertsName) {
        // A missing asset makes open throw; the exception is printed and null is returned, and
        // otherwise is2Bytes closes the stream.
        try {
            AssetManager assetManager = Utils.getApp().getAssets();
            InputStream in = assetManager.open(assertsName);
            return is2Bytes(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] getBytesFromFile(String path) {
        return FileIOUtils.readFile2BytesByStream(path);
    }

    /**
     * 从 assert 目录下读取
     * @param assertsName 文件名
     * @return String
     */
    public static String getFromAssets(String assertsName) {
        return ResourceUtils.readAssets2String(assertsName);
    }

    /***
     * inputStream 转为字节数组
     */
    private static byte[] is2Bytes(InputStream in) {
        // Reads until read returns -1, so a 20000-byte stream arrives as 8192 + 8192 + 3616; the
        // input is closed in finally whether or not reading failed, and a read error gives null.
        if (in == null)
            return null;

        byte[] ret;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int length;
            while ((length = in.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, length);
            }
            ret = out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            ret = null;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    private static final int BUFFER_SIZE = 8192;

    public static void saveBytesToFile(String path ,byte[] fileContent ) {
        FileIOUtils.writeFileFromBytesByStream(path, fileContent);
    }

    @SuppressLint("SdCardPath")
    public static void packAniMal(Context context) {
        File f;
        String dbName = "animal.db";
        String db_shm = "animal.db-shm";
        String db_wal = "animal.db-wal";
        // The databases directory is built from a fixed /data/data prefix and the package name
        // rather than asked from the Context.
        String DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        //如果数据库存在证明打包了就不去打包了
        String dbfile = DB_PATH + dbName;
        f = new File(dbfile);
        // Only a missing animal.db triggers the copy; the -shm and -wal companions are copied
        // first, and packdb skips each one on its own if it is already present.
        if (!f.exists()) {
            packdb(context, db_shm);
            packdb(context, db_wal);


            //不存在创建目录
            f = new File(DB_PATH);
            if (!f.exists()) {
                // mkdir creates only the final directory level; if that fails, opening the output
                // file below throws and is caught.
                f.mkdir();

            }
            // The asset is opened before the output file, so a missing asset throws before any
            // target file is created.
            try (
                //得到inputStream
                InputStream inputStream = context.getAssets().open(dbName);
                //通过outputStream写入数据库
                OutputStream outputStream = new FileOutputStream(dbfile)) {

                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }

                //用完后由 try 关掉打开的资源
                outputStream.flush();


            } catch (Exception e) {
                // Any failure, including a missing asset, is printed and swallowed, and the caller
                // gets no signal.
                e.printStackTrace();
            }
        }//判断数据库是否存在if结束

    }//函数结束


    /**
     * Same copy as packAniMal, but for jiemeng.db and with no -shm or -wal companions.
     */
    @SuppressLint("SdCardPath")
    public static void packDataBase(Context context) {
        File f;
        String dbName = "jiemeng.db";
        String DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        //如果数据库存在证明打包了就不去打包了
        String dbfile = DB_PATH + dbName;
        f = new File(dbfile);
        if (!f.exists()) {

            //不存在创建目录
            f = new File(DB_PATH);
            if (!f.exists()) {
                f.mkdir();

            }
            try (
                //得到inputStream
                InputStream inputStream = context.getAssets().open(dbName);
                //通过outputStream写入数据库
                OutputStream outputStream = new FileOutputStream(dbfile)) {

                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }

                //用完后由 try 关掉打开的资源
                outputStream.flush();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }//判断数据库是否存在if结束

    }//函数结束

    /**
     * Same as packAniMal, but for cq.db; its -shm and -wal companions are again copied through
     * packdb before the main file.
     */
    @SuppressLint("SdCardPath")
    public static void packLQ(Context context) {
        File f;
        String dbName = "cq.db";
        String db_shm = "cq.db-shm";
        String db_wal = "cq.db-wal";
        String DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        //如果数据库存在证明打包了就不去打包了
        String dbfile = DB_PATH + dbName;
        f = new File(dbfile);
        if (!f.exists()) {
            packdb(context, db_shm);
            packdb(context, db_wal);


            //不存在创建目录
            f = new File(DB_PATH);
            if (!f.exists()) {
                f.mkdir();

            }
            try (
                //得到inputStream
                InputStream inputStream = context.getAssets().open(dbName);
                //通过outputStream写入数据库
                OutputStream outputStream = new FileOutputStream(dbfile)) {

                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }

                //用完后由 try 关掉打开的资源
                outputStream.flush();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }//判断数据库是否存在if结束

    }//函数结束

    /**
     * Copies one named asset into the databases directory unless a file of that name is already
     * there; packAniMal and packLQ use it for the companion files.
     */
    @SuppressLint("SdCardPath")
    public static void packdb(Context context, String dbName) {
        File f;

        String DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        //如果数据库存在证明打包了就不去打包了
        String dbfile = DB_PATH + dbName;
        f = new File(dbfile);
        if (!f.exists()) {

            //不存在创建目录
            f = new File(DB_PATH);
            if (!f.exists()) {
                f.mkdir();

            }
            try (
                //得到inputStream
                InputStream inputStream = context.getAssets().open(dbName);
                //通过outputStream写入数据库
                OutputStream outputStream = new FileOutputStream(dbfile)) {

                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }

                //用完后由 try 关掉打开的资源
                outputStream.flush();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }//判断数据库是否存在if结束

    }//函数结束


    /**
     * A missing file gives the empty string rather than null; on success the whole content is
     * written to the log.
     */
    public static String readFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            String content =  FileIOUtils.readFile2String(file);

            LogUtils.i(TAG, "readFile " + " path =" + path + ",content=" + content);
            return content;
        } else {
            LogUtils.i(TAG, "readFile " + "文件不存在");
            return "";
        }
    }

    /**
     * Returns the library's success flag unchanged and logs the content and path.
     */
    public static boolean writeFile(String path, String content) {
        boolean isWrite = FileIOUtils.writeFileFromString(path, content);
        LogUtils.i(TAG, "writeFile " + "isWrite=" + isWrite + ",content=" + content + ",path=" + path);
        return isWrite;
    }

    /**
     * 写入标志位
     * @param fuid 标志内容
     */
    public static void writeOldOrNewUserFlag(String fuid) {
        LogUtils.i(TAG, "writeOldOrNewUserFlag sdcard path =" + USER_PATH);
        // Writes only the new internal path, never USER_PATH0, and logs only when the write
        // succeeds.
        boolean b = FileIOUtils.writeFileFromString(USER_PATH,fuid);
        if (b) {
            LogUtils.i(TAG, "writeOldOrNewUserFlag 写入成功=" + fuid);
        }
    }

    /**
     * Stored in external storage, in the same folder as the old user flag.
     */
    public static void writeFuid(String fuid) {
        FileIOUtils.writeFileFromString(FUID_FILE_NAME,fuid);
    }

    public static String readFuid() {
        return FileIOUtils.readFile2String(FUID_FILE_NAME);
    }

    /**
     * Prefers the new internal file, falls back to the old external one, and returns the empty
     * string when neither exists.
     */
    public static String readOldOrNewUserFlag() {
        File file = new File(USER_PATH);
        if (file.exists()) {

            return FileIOUtils.readFile2String(file);
        } else {
            File file1 = new File(USER_PATH0);
            if (file1.exists()) {
                return FileIOUtils.readFile2String(file1);
            }
            return "";
        }
    }

}
