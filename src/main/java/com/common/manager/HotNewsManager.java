/*
 * Reads the whole cache file again on every call and returns one raw line by position, with no
 * copy kept in memory and no split into its fields.
 */
package com.common.manager;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.common.constant.Constant;

import java.io.File;
import java.util.List;

/**
 * The hot news kept in the app's cache file Constant.HOT_NEWS_DATA, one item a line
 * ("title;source;text"). Nothing fills the cache in this build, so there is no news to show.
 */
public class HotNewsManager {

    /** The news at index, or null when the cache has none there. */
    public static String getHotNews(int index) {
        File file = new File(Utils.getApp().getFilesDir(), Constant.HOT_NEWS_DATA);
        List<String> lines = FileIOUtils.readFile2List(file);
        // readFile2List yields null when the file is absent or unreadable; together with the
        // bounds check, this makes index -1 and any index into an empty file return null.
        if (lines == null || index < 0 || index >= lines.size()) return null;
        return lines.get(index);
    }
}
