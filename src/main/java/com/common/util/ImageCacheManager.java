package com.common.util;

import com.blankj.utilcode.util.LogUtils;
import com.quarevex.purecalendar.App;

import java.io.IOException;
import java.util.HashMap;

public class ImageCacheManager {
    private static ImageCacheManager instance;
    /**
     * Listing of assets/icon, read on the first lookup and reused afterwards.
     */
    private String[] names;
    private HashMap<String, String> map;

    public static ImageCacheManager getIns() {
        if (instance == null) {
            instance = new ImageCacheManager();
        }
        return instance;
    }

    /**
     * Only the suffix is swapped: "png_a.png" becomes "png_a.webp".
     * Returns an asset URL if that .webp is under assets/icon, else null.
     */
    public String getCacheFile(String imageUrl) {
        // Takes the text after the last slash; with no slash lastIndexOf gives -1, so the whole
        // string is used.
        String picName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
        if (picName.endsWith("png")) {
            picName = picName.replaceAll("png$", "webp");
        }
        if (picName.endsWith("jpg")) {
            picName = picName.replaceAll("jpg$", "webp");
        }
        // Each suffix is tested separately; a name ending in jpeg does not end in jpg, so only
        // this branch rewrites it.
        if (picName.endsWith("jpeg")) {
            picName = picName.replaceAll("jpeg$", "webp");
        }
        if (isFileInAssert(picName)) {
            LogUtils.e("使用内置图片" + picName);
            return "file:///android_asset/icon/" + picName;
        }
        return null;

    }

    public boolean isFileInAssert(String fileName) {
        try {
            if (names == null) {
                names = App.getInstance().getAssets().list("icon");
            }
            int i = 0;
            for (; i < names.length; i++) {
                // Requires an exact name match after trimming the requested name; an IOException
                // while listing counts as not found.
                if (names[i].equals(fileName.trim())) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }
}
