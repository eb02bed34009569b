/*
 * Holds the privacy-dialog switch, which always returns false.
 */
package com.common.util;

public class AdSdk {
    public static final String TAG = "AdSdk";

    /**
     * 是否跳过隐私政策弹窗
     */
    public static boolean isSkipPrivacyPolicyDialog() {
        return false;
    }
}
