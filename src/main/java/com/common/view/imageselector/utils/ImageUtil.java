/*
 * Returns folder paths for cached images and creates each folder on the way. The result of mkdirs
 * is not checked, so the path comes back whether the folder was just made, already existed or
 * could not be made.
 */
package com.common.view.imageselector.utils;

import android.content.Context;

import java.io.File;

public class ImageUtil {

    /** The app's own cache folder for picked photos. */
    public static String getImageCacheDir(Context context) {
        return mkdirs(new File(context.getCacheDir(), "images"));
    }

    /** The folder under dir where compressed copies go. */
    public static String getCompressDir(String dir) {
        return mkdirs(new File(dir, "compress"));
    }

    private static String mkdirs(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
