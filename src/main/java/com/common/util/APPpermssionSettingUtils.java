/*
 * Opens a screen where the user can manage this app's permissions, choosing the screen by the
 * lowercased device manufacturer. For oppo, vivo and huawei a vendor permission activity is tried
 * first. Xiaomi, samsung and every other maker get the standard application-details settings
 * screen for the package. For oppo and vivo, a failed start falls through to the next choice and
 * ends at the application-details screen.
 */
package com.common.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.quarevex.purecalendar.R;

public class APPpermssionSettingUtils {

    /**
     * Returns nothing: the matching activity is started directly from context, and the method ends
     * as soon as one branch has run.
     */
    public static void getPermissionSettingIntent(Context context) {
        String manufacturer = Build.MANUFACTURER;
        Intent intent = new Intent();

        switch (manufacturer.toLowerCase()) {
            case "xiaomi":
                // This start has no try block, so an exception from startActivity reaches the
                // caller.
                Intent miniintent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                miniintent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(miniintent);
                break;
            case "oppo":
                try {
                    // Only the oppo and huawei intents carry FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("packageName", context.getPackageName());
                    intent.setComponent(new ComponentName("com.color.safecenter",
                            "com.color.safecenter.permission.PermissionManagerActivity"));
                    context.startActivity(intent);
                } catch (Exception e) {
                    // The retry reuses the same intent, so it still carries the packageName extra
                    // from the first attempt alongside the new extras.
                    try {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("pkg_name", context.getPackageName());
                        intent.putExtra("app_name", context.getString(R.string.app_name));
                        intent.putExtra("class_name", "com.welab.notificationdemo.MainActivity");
                        intent.setComponent(new ComponentName("com.coloros.notificationmanager",
                                "com.coloros.notificationmanager.AppDetailPreferenceActivity"));
                        context.startActivity(intent);
                    } catch (Exception e2) {
                        // Last choice for oppo is the application-details screen for this package,
                        // and an exception here is not caught.
                        Intent oppintent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        oppintent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(oppintent);
                    }
                }
                break;
            case "vivo":
                try {
                    String message = Build.MODEL;
                    // Models containing Y85 but not Y85A, or containing vivo Y53L, open the tabbed
                    // permission screen on tab 1. For example, vivo Y85 goes there while vivo Y85A
                    // gets the per-app detail screen.
                    if ((message.contains("Y85") && !message.contains("Y85A")) || message.contains("vivo Y53L")) {
                        Intent vintent = new Intent();

                        vintent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
                        vintent.putExtra("packagename", context.getPackageName());
                        vintent.putExtra("tabId", "1");
                        context.startActivity(vintent);
                    } else {
                        Intent vintent = new Intent();

                        vintent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                        vintent.setAction("secure.intent.action.softPermissionDetail");
                        vintent.putExtra("packagename", context.getPackageName());
                        context.startActivity(vintent);
                    }

                } catch (Exception e) {
                    // Reached when either vendor screen fails to start.
                    Intent vintent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    vintent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(vintent);
                }
                break;
            case "huawei":
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // If this start fails, the error is only printed and no other screen is tried.
                    intent.setComponent(ComponentName
                            .unflattenFromString("com.huawei.systemmanager/com.huawei.permissionmanager.ui.MainActivity"));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "samsung":
                try {
                    Intent samintent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    samintent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(samintent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    // Covers every manufacturer not named above, and a failure here is ignored
                    // without a trace.
                    Intent sonyintent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    sonyintent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(sonyintent);
                } catch (Exception e) {

                }
                break;
        }
    }
}
