/*
 * Gate run before the next step of start-up. request either calls next at once or after the
 * READ_PHONE_STATE prompt is answered. Both the granted and the denied callback call next, so a
 * refusal never stops start-up.
 */
package com.quarevex.purecalendar.kalendar.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import java.util.List;

import permission.PermissionListener;
import permission.PermissionUtils;

/**
 * Asks at start for the permission the splash still lacks (the phone state below Android 10,
 * as PermissionManager does), then goes on whatever the answer.
 */
public class PermissionHelper {
    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void request(Runnable next) {
        // API 29 and above skip the prompt, and so does a permission that is already granted.
        if (Build.VERSION.SDK_INT >= 29 || PermissionUtils.isGranted(activity, Manifest.permission.READ_PHONE_STATE)) {
            next.run();
            return;
        }
        PermissionUtils.with(activity)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .request(new PermissionListener() {
                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        next.run();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean isNever) {
                        next.run();
                    }
                });
    }
}
