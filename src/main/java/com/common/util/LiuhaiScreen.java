/*
 * Detects whether the screen has a notch or display cutout. hasNotchInScreen is the main path: on
 * API 28 and later it reads the DisplayCutout from the activity's root window insets, and below
 * that it picks one private vendor probe by Build.MANUFACTURER. If reading the insets throws, it
 * falls back to hasNotchScreen. That fallback ORs each public vendor probe together with
 * isAndroidP. The reflective probes catch their exceptions and return false, so a vendor class
 * that is not present reads as no notch.
 */
package com.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.util.StringUtils;

public class LiuhaiScreen {

    private static final String TAG = "LiuhaiScreen";

    public static final int VIVO_FILLET = 8;  //是否有圆角
    public static final int VIVO_NOTCH = 32;  //是否有刘海

    /**
     * Exact, case-sensitive match on Build.MANUFACTURER, used only to gate getInt;
     * hasNotchInScreen compares manufacturer names ignoring case instead.
     */
    public static boolean isXiaomi() {
        return "Xiaomi".equals(Build.MANUFACTURER);
    }

    /**
     * Reads an integer system property through the hidden
     * android.os.SystemProperties.getInt(String, int) by reflection, with 0 as the default. When
     * isXiaomi is false it returns 0 without any lookup, and any reflective failure also leaves 0,
     * so callers cannot tell a missing property from a stored 0.
     */
    public static int getInt(String key , Activity activity){
        int result = 0;
        if(isXiaomi()){
            try {
                ClassLoader classLoader = activity.getClassLoader();
                Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
                //参数类型
                Class[] paramTypes= new Class[2];
                paramTypes[0] = String.class;
                paramTypes[1] = int.class;
                Method getInt = SystemProperties.getMethod("getInt", paramTypes);
                //参数
                Object[] params = new Object[2];
                params[0] = new String(key);
                params[1] = new Integer(0);
                // The target method is static, so invoke ignores the Class object passed as
                // receiver; the boxed Integer result is unboxed here.
                result = (Integer) getInt.invoke(SystemProperties, params);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 华为刘海屏判断
     * @param context
     * @return
     */
    public static boolean hasNotchAtHuawei(Context context) {
        // Loads the vendor utility through the context's class loader and calls its static
        // no-argument hasNotchInScreen; exceptions are logged, other Throwables are swallowed, and
        // both cases fall through to false.
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            return (Boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG, "hasNotchAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.e(TAG, "hasNotchAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            LogUtils.e(TAG, "hasNotchAtHuawei Exception");
        } catch (Throwable e) {
            // errors are ignored silently
        }
        return false;
    }

    /**
     * OPPO刘海屏判断
     * @param context 上下文
     * @return
     */
    public static boolean hasNotchAtOPPO(Context context) {
        // Reports a notch when the package manager advertises this vendor feature string; no
        // reflection is involved, and nothing here catches exceptions.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * VIVO刘海屏判断
     * @param context 上下文
     * @return
     */
    public static boolean hasNotchAtVivo(Context context) {
        // Calls the vendor FtFeature.isFeatureSupport with the VIVO_NOTCH flag; a missing class or
        // method is logged and yields false.
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class ftFeature = classLoader.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            return (boolean) get.invoke(ftFeature, VIVO_NOTCH);
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG, "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LogUtils.e(TAG, "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            LogUtils.e(TAG, "hasNotchAtVivo Exception");
        } catch (Throwable e) {
            // errors are ignored silently
        }
        return false;
    }

    /**
     * Same lookup as hasNotchAtHuawei, used by the pre-API-28 dispatch; every Exception is
     * swallowed without logging and leaves ret false.
     */
    private static boolean hasNotchHw(Activity activity){
        boolean ret = false;
        try {
            ClassLoader classLoader = activity.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * Loads SystemProperties with Class.forName rather than a class loader and counts the property
     * as a notch only when it equals 1.
     */
    private static boolean hasNotchXiaoMi(Activity activity){
        boolean ret = false;
        try {
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("getInt", String.class, int.class);
            // The default 0 passed to getInt means an absent property counts as no notch.
            ret = (int) get.invoke(SystemProperties, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Same query as hasNotchAtVivo, but loaded with Class.forName and with failures printed
     * instead of logged.
     */
    private static boolean hasNotchVIVO(Activity activity){
        boolean ret = false;
        try {
            Class FtFeature = Class.forName("android.util.FtFeature");
            Method isFeatureSupport = FtFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) isFeatureSupport.invoke(FtFeature, VIVO_NOTCH);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }


    private static boolean hasNotchOPPO(Activity activity){
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 判断是否是刘海屏
     * 根据设备制造厂商做不同的判断
     * @param activity
     * @return
     */
    public static boolean isLiuhaiScreen(Activity activity) {
        // The null guard is the only thing added over hasNotchInScreen, which can throw when given
        // a null activity.
        if(activity == null){
            return false;
        }
        return hasNotchInScreen(activity);
    }

    /**
     * On API 28 and later the answer is simply whether the root insets carry a cutout. Below 28,
     * an empty or unrecognised manufacturer returns false.
     */
    public static boolean hasNotchInScreen(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { //API 28
            DisplayCutout displayCutout = null;
            try {
                // getRootWindowInsets returns null before the decor view is attached, so this
                // chain throws then and routes the call to the hasNotchScreen fallback instead of
                // answering false.
                displayCutout = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
            } catch (Exception e) {
                return hasNotchScreen(activity);
            }
            return displayCutout != null;
        }else{
            String manufacturer = Build.MANUFACTURER;
            if(StringUtils.isEmpty(manufacturer)){
                return false;
            }else if(manufacturer.equalsIgnoreCase("HUAWEI")){
                return hasNotchHw(activity);
            } else if(manufacturer.equalsIgnoreCase("xiaomi")){
                return hasNotchXiaoMi(activity);
            } else if(manufacturer.equalsIgnoreCase("oppo")){
                return hasNotchOPPO(activity);
            }else if(manufacturer.equalsIgnoreCase("vivo")){
                return hasNotchVIVO(activity);
            } else {
                return false;
            }
        }
    }

    /**
     * 判断设备是否是刘海屏
     */
    public static boolean hasNotchScreen(Activity activity) {
        // Short-circuit OR: the probes run in this order and stop at the first true.
        // hasNotchAtOPPO is the only probe here that does not catch its own exceptions.
        return  getInt("ro.miui.notch",activity) == 1  //小米
                || hasNotchAtHuawei(activity)   //华为
                || hasNotchAtOPPO(activity)     //OPPO
                || hasNotchAtVivo(activity) //vivo
                || isAndroidP(activity) != null; //Android P
    }

    /**
     * Android P 判断是否有刘海
     * @param activity
     * @return
     */
    public static DisplayCutout isAndroidP(Activity activity) {
        // Returns the cutout itself, not a boolean; null covers devices before API 28, a view with
        // no insets yet, and a screen without a cutout.
        View mDecorView = activity.getWindow().getDecorView();
        if (mDecorView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = mDecorView.getRootWindowInsets();
            if (windowInsets != null) {
                return windowInsets.getDisplayCutout();
            }
        }
        return null;
    }

}
