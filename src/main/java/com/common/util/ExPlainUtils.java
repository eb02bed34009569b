/*
 * Keeps two values in SpUtils preferences: a comma-joined list of strings under explain_key, which
 * saveKeys appends to and getKeys splits back into a set, and a counter under explain_index that
 * handlerTagIndex advances.
 */
package com.common.util;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import app.util.SpUtils;

public class ExPlainUtils {
    public static void saveKeys(String s){
        String key = SpUtils.getInstance().getString("explain_key","");
        if(TextUtils.isEmpty(key)){
            SpUtils.getInstance().putString("explain_key",s);
        }else{
            key = key+","+s;
            SpUtils.getInstance().putString("explain_key",key);
        }
    }
    public static Set<String> getKeys(){
        Set<String> strings = new HashSet<>();
        String key = SpUtils.getInstance().getString("explain_key","");
        // An empty stored value splits into one empty element, so the set then holds only the
        // empty string.
        String [] arr = key.split(",");
        for (int i = 0; i < arr.length; i++) {
            strings.add(arr[i]);
        }
        return strings;
    }

    public static int getTagIndex(){
        return SpUtils.getInstance().getInt("explain_index",0);
    }

    public static void handlerTagIndex(){
        int index = SpUtils.getInstance().getInt("explain_index",0);
        // Counts 1 to 25 and then wraps, so 0 becomes 1, 24 becomes 25 and 25 becomes 1.
        if(index < 25){
            index ++;
        }else{
            index =  1;
        }
        SpUtils.getInstance().putInt("explain_index",index);
    }
}
