/*
 * Reads and writes a few notification and consent flags in the shared SpUtils store, each under a
 * fixed key with a default applied at read time. init persists the almanac switch so later reads
 * find an explicit value; the other methods only read.
 */
package setting;

import com.common.constant.Constant;

import java.util.HashMap;
import java.util.Map;

import app.util.SpUtils;

/**
 * Notification and consent settings, kept in the default SpUtils store.
 */
public final class NotifySettingUtils {

    /** Switch for the resident almanac notification; on unless the user turned it off. */
    private static final String ALMANAC_NOTIFY = "almanac_notify";

    private NotifySettingUtils() {
    }

    /**
     * Stores the notification switch with its default (on) when it was never written.
     */
    public static void init() {
        SpUtils sp = SpUtils.getInstance();
        // Reading with default true and writing the result back keeps a stored false as false, and
        // writes true only when the key was absent.
        sp.putBoolean(ALMANAC_NOTIFY, sp.getBoolean(ALMANAC_NOTIFY, true));
    }

    /**
     * The stored notification settings by key: the almanac switch and the stay-notification link.
     */
    public static Map<String, Object> getLocalSettings() {
        SpUtils sp = SpUtils.getInstance();
        Map<String, Object> settings = new HashMap<>();
        settings.put(ALMANAC_NOTIFY, sp.getBoolean(ALMANAC_NOTIFY, true));
        settings.put(Constant.SP_NOTIFY_LINK, sp.getString(Constant.SP_NOTIFY_LINK));
        return settings;
    }

    /**
     * True once the user accepted the privacy policy (the dialog clears IS_FIRST_IN).
     */
    public static boolean isAgreed() {
        // Reads the same IS_FIRST_IN key that CalendarFragmentTest.openMainScreen sets to false.
        // An absent key defaults to true, which counts as not agreed.
        return !SpUtils.getInstance().getBoolean("IS_FIRST_IN", true);
    }

    /**
     * Restricted (review) mode turns off the permission prompts. No server sets it here.
     */
    public static boolean isRestricted() {
        // Always returns false, so callers never take the restricted path.
        return false;
    }

    /**
     * The stay notification shows its link entry only when a link is stored.
     */
    public static boolean isLinkEnabled() {
        return !SpUtils.getInstance().getString(Constant.SP_NOTIFY_LINK).isEmpty();
    }
}
