/*
 * Decides whether to show a once-per-day popup asking for phone-state and storage permissions,
 * shows it, and wraps single permission requests for location, phone state and storage around
 * PermissionUtils. The popup path runs a chain of gates, collects the missing permissions, shows
 * the popup with only the matching sections, and then raises a per-day counter. That counter lives
 * in the "Permission" preferences under the key permissionKey plus today's date. A public static
 * flag tracks whether the popup is open. The smaller request methods only pass the library's
 * result on to PermissionCallback.
 */
package com.common.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.common.base.ui.Ui;
import com.common.huangli.DateUtils;
import com.common.umeng.UmengUtils;
import com.common.util.OtherUtils;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.activity.CalendarActivity;
import com.quarevex.purecalendar.kalendar.view.popup.PopupWindowMask;

import setting.NotifySettingUtils;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionListener;
import permission.PermissionUtils;

import app.util.SpUtils;

public class PermissionManager{

    /**
     * Two-outcome callback for the requestPermission* methods; the library's permission list and
     * its isAll/isNever flags are not passed on.
     */
    public interface PermissionCallback{

        public void onGranted();

        public void onDenied();
    }


    public static final String PERMISSION_IMEI_STORAGE = "IMEI_STORAGE";

    public static final String PERMISSION_LOCATION = "LOCATION";


    /**
     * Set to true once all gates pass, before the missing permissions are counted. It goes back to
     * false when nothing is missing, when the close button is tapped, or when the system request
     * returns either way.
     */
    public static boolean is_Permission_IMEI_STORAGE_Dailog_Showing = false;


    /**
     * Daily cap read by isNeedRequestPermissionTodayByCountLimit; with 1, a key's popup can be
     * shown once per value of DateUtils.getToday().
     */
    public static final int MAX_PERMISSION_REQUEST_TIMES = 1;


    public static boolean requestPermission_IMEI_STORAGE_WithDailog(Activity activity) {
        return requestPermission_IMEI_STORAGE_WithDailog(activity, null);
    }

    public static boolean requestPermission_IMEI_STORAGE_WithDailog(Fragment fragment) {
        return requestPermission_IMEI_STORAGE_WithDailog(null, fragment);
    }

    /**
     * Returns true only if the popup was shown. It returns false when both hosts are null, when
     * CalendarActivity.instance is null or its launch is not expired, when NotifySettingUtils
     * reports a restriction, when today's count is used up, or when nothing is missing. If both
     * hosts are given, the activity is used.
     */
    @SuppressLint("WrongConstant")
    public static boolean requestPermission_IMEI_STORAGE_WithDailog(Activity activity, Fragment fragment) {

        if (activity == null && fragment == null) {
            return false;
        }

        CalendarActivity calendarActivityInstance = CalendarActivity.instance;

        if (calendarActivityInstance == null) {
            return false;
        }

        if(!calendarActivityInstance.isLaunchExpired()){
            return false;
        }

        if (NotifySettingUtils.isRestricted()) {
            return false;
        }


        if (!PermissionManager.isNeedRequestPermissionTodayByCountLimit(PERMISSION_IMEI_STORAGE)) {
            return false;
        }

        // 标记弹框显示中
        is_Permission_IMEI_STORAGE_Dailog_Showing = true;

        Context context = activity == null ? fragment.getContext() : activity;

        List<String> lackTask = new ArrayList<String>();

        // 是否需要 READ_PHONE_STATE 权限
        boolean lackReadPhoneState = false;
        // READ_PHONE_STATE counts as missing only below API 29. For example, on API 30 with
        // storage granted, lackTask stays empty and the method returns false.
        if (!PermissionUtils.isGranted(context, "android.permission.READ_PHONE_STATE") && android.os.Build.VERSION.SDK_INT < 29) {
            // 缺少权限，且小于Android 10
            lackReadPhoneState = true;
        }

        // 是否需要 READ_EXTERNAL_STORAGE 权限
        boolean lackReadExternalState = false;
        // Both storage permissions are checked together, and if the check fails, both are
        // requested together.
        if (!PermissionUtils.isGranted(context, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // 缺少权限
            lackReadExternalState = true;
        }

        if (lackReadPhoneState) {
            lackTask.add("android.permission.READ_PHONE_STATE");
        }

        if (lackReadExternalState) {
            lackTask.add("android.permission.READ_EXTERNAL_STORAGE");
            lackTask.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        if (lackTask.size() == 0) {
            // No popup will be shown, so the flag set above is cleared before returning.
            is_Permission_IMEI_STORAGE_Dailog_Showing = false;
            return false;
        }

        View view = null;
        if (activity != null) {
            view = activity.getLayoutInflater().inflate(R.layout.permission_dialog_imei_layout, null);
        } else {
            view = fragment.getLayoutInflater().inflate(R.layout.permission_dialog_imei_layout, null);
        }
        PopupWindowMask mask;
        if (activity != null) {
            mask = OtherUtils.showPopupwindow(activity, view, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            mask = OtherUtils.showPopupwindow(fragment, view, LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        // Outside touches do not close the popup, so the user must tap one of the two buttons
        // below.
        mask.setOutsideTouchable(false);
        mask.setFocusable(false);
        mask.update();

        // 弹出前打点
        UmengUtils.onEvent("4936","开启存储设备消息弹框显示");

        TextView tv_go_open = Ui.findViewById(view, R.id.tv_go_open);
        ImageView iv_no_thanks = Ui.findViewById(view, R.id.iv_no_thanks);


        TextView tv_dialog_title1 = Ui.findViewById(view, R.id.tv_dialog_title1);
        View tv_dialog_content1 = Ui.findViewById(view, R.id.tv_dialog_content1);

        TextView tv_dialog_title2 = Ui.findViewById(view, R.id.tv_dialog_title2);
        View tv_dialog_content2 = Ui.findViewById(view, R.id.tv_dialog_content2);



        // The layout holds one title/content pair per permission group; pairs whose group is
        // already granted are hidden.
        if (!lackReadPhoneState) {
            Ui.setVisibility(tv_dialog_title1, View.GONE);
            Ui.setVisibility(tv_dialog_content1, View.GONE);
        }

        if (!lackReadExternalState) {
            Ui.setVisibility(tv_dialog_title2, View.GONE);
            Ui.setVisibility(tv_dialog_content2, View.GONE);
        }


        // Closes the popup, copies lackTask into an array and asks the system for those
        // permissions. The flag is cleared in both outcomes, whether or not everything was
        // granted.
        Ui.setOnClickListener(tv_go_open, (View v) -> {

            if (mask != null) {
                mask.dismiss();
            }


            String[] permissions = new String[lackTask.size()];
            for (int i = 0; i < lackTask.size(); i++) {
                permissions[i] = lackTask.get(i);
            }


            UmengUtils.onEvent("4906", "设备信息/存储权限弹框\t");



            PermissionUtils.with(context)
                    .permission(permissions)
                    .request(new PermissionListener() {

                        @Override
                        public void onGranted(List<String> permissions, boolean isAll) {
                            // 标记弹框显示结束
                            is_Permission_IMEI_STORAGE_Dailog_Showing = false;
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean isNever) {
                            // 标记弹框显示结束
                            is_Permission_IMEI_STORAGE_Dailog_Showing = false;
                        }
                    });

        });

        // Only closes the popup and clears the flag; nothing is requested.
        Ui.setOnClickListener(iv_no_thanks, (View v) -> {

            if (mask != null) {
                mask.dismiss();
            }
            // 标记弹框显示结束
            is_Permission_IMEI_STORAGE_Dailog_Showing = false;

        });

        // 提问次数累加
        PermissionManager.increaseRequestPermissionCount(PERMISSION_IMEI_STORAGE);


        // The counter was raised as soon as the popup appeared, so closing it without acting still
        // uses up today's single showing.
        return true;
    }

    /**
     * 判断是否具有定位权限.
     */
    public static boolean hasPermissionLCATION() {
        // Either the fine or the coarse location grant is enough to return true.
        if (PermissionUtils.isGranted(App.getInstance(), "android.permission.ACCESS_FINE_LOCATION")
                || PermissionUtils.isGranted(App.getInstance(), "android.permission.ACCESS_COARSE_LOCATION")
                ) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Reads today's count (0 if absent) and stores it plus one. For example, the first call on a
     * day for "IMEI_STORAGE" stores 1 under "IMEI_STORAGE" followed by the date string. Keys from
     * earlier days remain but are never read again.
     */
    public static void increaseRequestPermissionCount(String permissionKey) {
        String today = DateUtils.getToday();
        String dataKey = permissionKey + today;
        int count = SpUtils.getInstance("Permission").getInt(dataKey, 0);
        SpUtils.getInstance("Permission").put(dataKey, ++count);
    }


    public static boolean isAwayDeniedLOCATION(Activity activity) {
        // True only when both location permissions are permanently denied; if either can still be
        // asked for, it returns false.
        return PermissionUtils.isPermanentDenied(activity, "android.permission.ACCESS_FINE_LOCATION")
                && PermissionUtils.isPermanentDenied(activity, "android.permission.ACCESS_COARSE_LOCATION");
    }


    /**
     * 判断今天该权限的请求次数是否还未达到上限
     *
     */
    public static boolean isNeedRequestPermissionTodayByCountLimit(String permissionKey) {
        String today = DateUtils.getToday();
        String dataKey = permissionKey + today;
        // With a cap of 1, a count of 0 gives true. After one increase the count is 1, so it gives
        // false until DateUtils.getToday() returns a different string.
        boolean result = SpUtils.getInstance("Permission").getInt(dataKey, 0) < MAX_PERMISSION_REQUEST_TIMES ? true : false;
        return result;
    }


    // 定位权限
    public static void requestPermissionLOCATION(Activity activity, PermissionCallback callback) {
        // Requests coarse and fine location together. callback.onGranted runs on any grant, even a
        // partial one, since isAll is ignored. The callback must not be null.
        PermissionUtils.with(activity)
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request(new PermissionListener() {

                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        callback.onGranted();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean isNever) {
                        callback.onDenied();
                    }
                });
    }

    // 手机状态权限
    public static void requestPermissionREAD_PHONE_STATE(Activity activity, PermissionCallback callback) {
        // Same pattern as the location request, for READ_PHONE_STATE alone; callback must not be
        // null.
        PermissionUtils.with(activity)
                .permission("android.permission.READ_PHONE_STATE")
                .request(new PermissionListener() {

                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        callback.onGranted();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean isNever) {
                        callback.onDenied();
                    }
                });
    }

    // 存储权限
    public static void requestPermissionSTORAGE(Activity activity, PermissionCallback callback) {
        // Requests read and write storage together and maps the outcome to callback, which must
        // not be null.
        PermissionUtils.with(activity)
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new PermissionListener() {

                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        callback.onGranted();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean isNever) {
                        callback.onDenied();
                    }
                });
    }
}
