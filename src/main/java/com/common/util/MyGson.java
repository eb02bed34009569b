/*
 * Wraps one shared Gson instance with lenient conversion. Empty input JSON gives null, and a parse
 * exception is printed and also gives null, so callers get no value instead of an exception.
 * Serialising null returns an empty string.
 */
package com.common.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import app.util.StringUtils;

public class MyGson {
    private static Gson gson = new Gson();
    public static <T> T fromJson(String json , Type type){
        if(StringUtils.isEmpty(json)){
            return null;
        }
        T t = null;
        try {
            t = gson.fromJson(json, type);
        }catch (Exception e){
            e.printStackTrace();
        }
        return t;
    }

    public static String toJson(Object obj){
        if(obj == null){
            return "";
        }
        return gson.toJson(obj);
    }

    public static <T> T fromJson(String json , Class<T> clazz){
        if(StringUtils.isEmpty(json)){
            return null;
        }
        T t = null;
        try {
            t = gson.fromJson(json, clazz);
        }catch (Exception e){
            e.printStackTrace();
        }
        return t;
    }
}
