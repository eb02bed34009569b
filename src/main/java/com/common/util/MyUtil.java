/*
 * Small helpers used around the app. saveTodayData stores JSON under a key and the save time under
 * that key plus "_TIME". getTodayData returns the value only while isToday holds for the saved
 * time, and removes both entries once it no longer does. The other helpers cover dp/px conversion
 * from the app's display density, number parsing with defaults, colour interpolation, and a tick
 * logger built on the shared lastTickTime.
 */
package com.common.util;

import android.content.Context;
import android.graphics.Color;
import android.provider.Settings;
import android.util.Log;

import com.quarevex.purecalendar.App;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;

import app.util.SpUtils;
import app.util.StringUtils;

public class MyUtil {

    /**
     * A missing value or a zero timestamp counts as no cached data. A stale entry is removed so
     * later reads also find nothing, and JSON that fails to parse comes back as null from MyGson.
     */
    public static <T> T getTodayData(String key, Class<T> cls) {
        String json = SpUtils.getInstance().getString(key,null);
        long saveTime = SpUtils.getInstance().getLong(key+"_TIME",0);
        if(StringUtils.isEmpty(json) || saveTime == 0){
            return null;
        }
        if(isToday(saveTime)) {
            return MyGson.fromJson(json,cls);
        }else{
            SpUtils.getInstance().remove(key);
            SpUtils.getInstance().remove(key+"_TIME");
            return null;
        }
    }

    /**
     * Same logic as the Class overload, for generic types such as a Gson TypeToken's type for a
     * List.
     */
    public static <T> T getTodayData(String key, Type type){
        String json = SpUtils.getInstance().getString(key,null);
        Long saveTime = SpUtils.getInstance().getLong(key+"_TIME",0);
        if(StringUtils.isEmpty(json) || saveTime == 0){
            return null;
        }
        if(isToday(saveTime)) {
            return MyGson.fromJson(json,type);
        }else{
            SpUtils.getInstance().remove(key);
            SpUtils.getInstance().remove(key+"_TIME");
            return null;
        }
    }

    /**
     * 保存当天数据
     * @param key
     * @param data
     */
    public static void saveTodayData(String key , Object data){
        // The JSON and its timestamp share the key as a prefix, so getTodayData can expire both
        // together.
        SpUtils.getInstance().putString(key,MyGson.toJson(data));
        Date today = new Date();
        SpUtils.getInstance().putLong(key+"_TIME",today.getTime());
    }

    /**
     * The cast truncates instead of rounding: 1.5 dp at density 3.0 is 4.5, which becomes 4.
     * px2dip rounds instead.
     */
    public static int dip2px(float dpValue)  {
        final float scale = App.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(float pxValue) {
        final float scale = App.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest integer: 10 px at
        // density 3.0 gives 3.33 + 0.5, which becomes 3.
        return (int) (pxValue / scale + 0.5f);
    }

    public static String getAndroidId(Context context){
        return Settings.System.getString(context.getContentResolver(),Settings.System.ANDROID_ID);
    }

    /**
     * 判断float类型的数值是否是几
     * @param percent
     * @param which
     * @return
     */
    public static boolean floatEquare(float percent , int which){
        // The 0.00001 tolerance absorbs float rounding, so 1.999999f still counts as 2.
        return Math.abs(percent  - which) < 0.00001f;
    }

    /**
     * 剔除字符串中指定字符 for example  str =2000711Y
     * @param str
     * @param which Y
     * @return
     */
    public static String strRemove(String str , String[] which){
        if(str == null || which == null || which.length <= 0){
            return str;
        }
        // The input is trimmed first. Then each entry of which is removed everywhere, in array
        // order, so an earlier removal can join text into a match for a later entry. For example,
        // "2000711Y" with {"Y"} gives "2000711".
        str = str.trim();
        for(String w : which){
            if(str.contains(w)){
                str = str.replace(w,"");
            }
        }
        return str;
    }

    public static int parseInt(String str){
        return parseInt(str , 0);
    }

    /**
     * Any failure, including null or non-numeric text, returns the default de.
     */
    public static int parseInt(String str , int de){
        int ret = de;
        try {
            ret = Integer.parseInt(str);
        } catch (Exception e) {
        }
        return ret;
    }

    public static long parseLong(String str , long de){
        long ret = de;
        try {
            ret = Long.parseLong(str);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * The default arrives as an int and is widened to float.
     */
    public static float parseFloat(String str , int de){
        float ret = de;
        try {
            ret = Float.parseFloat(str);
        } catch (Exception e) {
        }
        return ret;
    }

    public static float parseFloat(String str){
        return parseFloat(str , 0);
    }

    /**
     * 判断是否是当天
     * @param d
     * @return
     */
    public static boolean isToday(Long d) {
        // Compares year and day-of-year in the default time zone, so the result depends on local
        // midnight rather than on a 24-hour window.
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(new Date(d));
        int year2 = calendar.get(Calendar.YEAR);
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTime(new Date());//当前
        int curYear = calendar.get(Calendar.YEAR);
        int curDay = calendar.get(Calendar.DAY_OF_YEAR);

        return year2 == curYear && day2 == curDay;
    }

    /**
     * 计算两种颜色之间的颜色渐变值
     *
     * @param from     开始颜色
     * @param to       目标颜色
     * @param fraction 偏移量   0.0 - 1.0之间
     * @return
     */
    public static int getColorBetween(int from, int to, float fraction) {
        // Each channel is interpolated linearly and then rounded; for example, red going from 0 to
        // 255 at fraction 0.5 gives 127.5, which rounds to 128. Color.rgb makes the result opaque,
        // so alpha is not carried over.
        int red = Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int green = Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int blue = Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        int color = Color.rgb(red, green, blue);
        return color;
    }

    /**
     * Shared by saveTick and printTick. printTick logs the gap since the last tick and then resets
     * it, so a run of calls logs the duration of each step.
     */
    private static long lastTickTime = 0;

    /**
     * 计时 保存当前系统时间
     */
    public static void saveTick(){
        Date date = new Date();
        lastTickTime = date.getTime();
    }

    /**
     * 计时 打印上次保存时间到现在的消耗
     * @param tag
     * @param str
     */
    public static void printTick(String tag,String str){
        Date date = new Date();
        long time = date.getTime();
        Log.d(tag,str+":"+(time - lastTickTime));
        lastTickTime = time;
    }
}
