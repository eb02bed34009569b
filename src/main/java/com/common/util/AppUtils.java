/*
 * Static helpers that read build facts from PackageManager, the signed-in account from the default
 * SPUtils store, and bundled zodiac texts from assets. Sign-in state is just a non-empty token, so
 * getToken, isNoLogin and cleanAcount all work on the same two keys. The once-a-day flags store
 * today's yyyy-MM-dd string and compare against it on the next call. The zodiac JSON is parsed on
 * first use and kept in a static field for the life of the process.
 */
package com.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.common.bean.PersonInfo;
import com.common.constant.Constant;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.blankj.utilcode.util.Utils;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App-level facts: channel, version, the signed-in account (kept by the sign-in client in the
 * default SPUtils store under Constant.USER_INFO / USER_TOKEN), once-a-day flags, bundled texts.
 */
public class AppUtils {

    /** Distribution channel of this build. */
    private static final String CHANNEL = "official";
    /** The TV app-store channel, which has no almanac tab. */
    private static final String SHAFA_CHANNEL = "shafa";

    /**
     * Default-store key holding the day saveDay last ran, as yyyy-MM-dd. Until it is first
     * written, the default read cannot match today, so isShouldRefresh starts out true.
     */
    private static final String SP_REFRESH_DAY = "SP_REFRESH_DAY";
    /**
     * Same scheme for savePoint and isPoint, under its own key so the two daily flags reset
     * independently.
     */
    private static final String SP_POINT_DAY = "SP_POINT_DAY";
    /**
     * Bundled zodiac fortunes: one JSON object keyed "<period>-<sign>", e.g. "今日-子鼠", plus
     * "replaceAnimal", the placeholder its texts use for the animal.
     */
    private static final String ZODIAC_ASSET = "zodiac.json";

    /**
     * Indexed by digit value, so CN_DIGITS[4] is the character for four; getD builds the tens and
     * units from it.
     */
    private static final String[] CN_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private static JsonObject zodiacData;

    public static String getChannelName() {
        return CHANNEL;
    }

    public static boolean IsShafaChannel() {
        return SHAFA_CHANNEL.equals(getChannelName());
    }

    public static String getPackageChannelName(Context context) {
        return getChannelName();
    }

    /** The analytics keys are not part of this build; the analytics stand-in ignores them. */
    public static String getPackageUmengAppKey(Context context) {
        return "";
    }

    public static String getPackageUmengMsgSecret(Context context) {
        return "";
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionNumber(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for no extra fields. A package unknown to PackageManager yields null,
            // which the version getters turn into an empty name or 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String geAPPNameFromBuild(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** "1.2.3" → {"1", "2", "3", …}; missing parts read "0": "1.0" → {"1", "0", "0", …}. */
    public static String[] getVersionNumber(String version) {
        // Appending ".0.0" pads short versions before the split, so the array can hold more than
        // three parts; "1.2.3" gives five, and only the leading three carry the version.
        return (version + ".0.0").split("\\.");
    }

    public static String getToken() {
        return SPUtils.getInstance().getString(Constant.USER_TOKEN, "");
    }

    public static boolean isNoLogin() {
        // A missing or empty token counts as signed out; the account JSON under USER_INFO is not
        // consulted.
        return TextUtils.isEmpty(getToken());
    }

    public static PersonInfo getUser() {
        return new Gson().fromJson(SPUtils.getInstance().getString(Constant.USER_INFO, ""), PersonInfo.class);
    }

    /** Signs out locally: forgets the account and its token. */
    public static void cleanAcount() {
        SPUtils.getInstance().remove(Constant.USER_INFO);
        SPUtils.getInstance().remove(Constant.USER_TOKEN);
    }

    /** Ad position name of a scene id. */
    public static String getAdTypeName(int type) {
        return String.valueOf(type);
    }

    /** True unless saveDay() ran today. */
    public static boolean isShouldRefresh() {
        // The day changes at local midnight, because SimpleDateFormat uses the device's default
        // time zone.
        return !today().equals(SPUtils.getInstance().getString(SP_REFRESH_DAY, ""));
    }

    public static void saveDay() {
        SPUtils.getInstance().put(SP_REFRESH_DAY, today());
    }

    /** True unless savePoint() ran today, so the event is reported once a day. */
    public static boolean isPoint() {
        return !today().equals(SPUtils.getInstance().getString(SP_POINT_DAY, ""));
    }

    public static void savePoint() {
        SPUtils.getInstance().put(SP_POINT_DAY, today());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** Yi/ji terms as shown on the almanac cards. */
    public static String getHandeString(String things, boolean hasThirdLink) {
        return things;
    }

    /** Sign index 0..99 → its number in Chinese, counted from one: 0 → "一", 22 → "二十三", 99 → "一百". */
    public static String getD(int sign) {
        // Shift to one-based first: sign 9 gives n 10, which takes the tens branch and returns
        // "十"; sign 40 gives n 41, which returns "四十一".
        int n = sign + 1;
        // 100 is the only three-digit value reachable from the 0..99 range, and the tens form
        // below does not cover it.
        if (n == 100) {
            return "一百";
        }
        if (n < 10) {
            return CN_DIGITS[n];
        }
        // Teens drop the leading one: n 15 gives "十五", not "一十五".
        String tens = n / 10 == 1 ? "十" : CN_DIGITS[n / 10] + "十";
        return n % 10 == 0 ? tens : tens + CN_DIGITS[n % 10];
    }

    /** Bundled fortune JSON for a key like "今日-子鼠", or null when none ships. */
    public static synchronized String getZodiac(String key) {
        // The asset is loaded only once. If loading fails, zodiacData stays null, null is
        // returned, and the next call tries again.
        if (zodiacData == null) {
            try (Reader reader = new InputStreamReader(Utils.getApp().getAssets().open(ZODIAC_ASSET),
                    StandardCharsets.UTF_8)) {
                zodiacData = JsonParser.parseReader(reader).getAsJsonObject();
                // The bundled texts name the sign by this placeholder; the zodiac screens replace
                // it with the animal.
                SPUtils.getInstance().put("replaceAnimal", zodiacData.get("replaceAnimal").getAsString());
            } catch (Exception e) {
                return null;
            }
        }
        // toString gives the element's JSON text, which InitUtils parses back into a Zodiac; an
        // absent key yields null.
        return zodiacData.has(key) ? zodiacData.get(key).toString() : null;
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        // Focus must come first, because the input method is shown for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
