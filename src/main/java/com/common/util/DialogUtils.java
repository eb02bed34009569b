/*
 * Static builders, each showing one AlertDialog and passing button taps to a caller-supplied
 * listener; nothing is kept once the dialog is shown.
 */
package com.common.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Small alert dialogs used by the splash, settings and home screens.
 */
public class DialogUtils {

    /**
     * Each callback runs from the dialog's button click, and AlertDialog then dismisses itself.
     */
    public interface AlertDialogBtnClickListener {
        void clickPositive();

        void clickNegative();
    }

    /**
     * In both dialogs below, clickBtn1 is wired to the positive button and clickBtn2 to the
     * negative one.
     */
    public interface BtnClickListener {
        void clickBtn1();

        void clickBtn2();

        void clickBtn3();
    }

    /**
     * Shown after the privacy policy is declined: leave the app (positive) or read it again
     * (negative). It cannot be dismissed otherwise.
     */
    public static void showAllowDialog(Activity activity, AlertDialogBtnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("需要同意《用户协议》和《隐私政策》后才能使用本应用。")
                .setCancelable(false)
                .setPositiveButton("退出应用", (dialog, which) -> listener.clickPositive())
                .setNegativeButton("再次查看", (dialog, which) -> listener.clickNegative())
                .show();
    }

    /**
     * Confirms cancelling the account: button 1 cancels it, button 2 keeps it.
     */
    public static void showOutApp(Activity activity, BtnClickListener listener) {
        // This dialog stays cancelable, so Back or a tap outside closes it without calling either
        // listener method.
        new AlertDialog.Builder(activity)
                .setTitle("注销账号")
                .setMessage("注销后本机的账号信息将被清除，确定注销吗？")
                .setPositiveButton("确定注销", (dialog, which) -> listener.clickBtn1())
                .setNegativeButton("取消", (dialog, which) -> listener.clickBtn2())
                .show();
    }

    /**
     * Shows a lucky number: button 1 draws again, button 2 closes.
     */
    public static void showLuck(Activity activity, int luckNum, BtnClickListener listener) {
        // luckNum is shown as plain digits. Closing with Back or an outside tap also calls no
        // listener method.
        new AlertDialog.Builder(activity)
                .setTitle("今日幸运数字")
                .setMessage(String.valueOf(luckNum))
                .setPositiveButton("再测一次", (dialog, which) -> listener.clickBtn1())
                .setNegativeButton("关闭", (dialog, which) -> listener.clickBtn2())
                .show();
    }
}
