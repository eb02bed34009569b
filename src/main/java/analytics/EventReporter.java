/*
 * Counts events locally. Every overload funnels into report(String), which increments a per-id
 * counter in the "event_report" store and writes a debug log line.
 */
package analytics;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;

import app.util.SpUtils;

/**
 * The app's own event channel next to Umeng. There is no event server here: each event is logged
 * and counted in the local "event_report" store, keyed by its id.
 */
public final class EventReporter {

    private static final String STORE = "event_report";

    private EventReporter() {
    }

    public static void report(String eventId) {
        SpUtils store = SpUtils.getInstance(STORE);
        // The first report of an id reads the default 0 and stores 1. An int id such as 7 is
        // counted under the key "7".
        store.put(eventId, store.getInt(eventId, 0) + 1);
        LogUtils.d("EventReporter", "event " + eventId);
    }

    public static void report(int eventId) {
        report(String.valueOf(eventId));
    }

    /**
     * A tracking-point event; recorded like report.
     */
    public static void reportWithDot(String eventId) {
        report(eventId);
    }

    /**
     * The device's id, sent with feedback.
     */
    public static String getUid() {
        return DeviceUtils.getUniqueDeviceId();
    }
}
