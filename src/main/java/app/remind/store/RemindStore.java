/*
 * Persists reminders and alarm clocks as JSON strings through SpUtils, with a ';'-separated index
 * of keys beside them so the values can be found again. put and save add to an index without
 * duplicates, and remove drops a reminder's value and its index entry. loadReminds rebuilds App's
 * four static lists from the reminder index. put does not refresh those lists, so writers call
 * commit afterwards to bring them in line with storage.
 */
package app.remind.store;

import android.text.TextUtils;

import com.common.constant.Constant;
import com.google.gson.Gson;
import com.quarevex.purecalendar.App;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.remind.model.AlarmClockData;
import app.remind.model.RemindItem;
import app.util.SpUtils;

/**
 * Reminders in the app's default preferences: one Gson JSON value per reminder under
 * content + dateText, and the ';'-joined list of those keys under "alarm_record_thinsg_title".
 * Alarm clocks the same way under their own keys, listed under "alarm_thinsg_title".
 * loadReminds sorts the stored reminders into App's today / tomorrow / seven-day / later lists.
 */
public class RemindStore {

    /**
     * The key is content directly followed by dateText, for example 开会2025年03月04日 09:00, so saving
     * the same text and time again replaces the earlier reminder.
     */
    public static void save(RemindItem item) {
        put(item.getContent() + item.getDateText(), item);
    }

    /**
     * Alarm clocks go into their own index, and nothing in this class reads that index back.
     */
    public static void save(String key, AlarmClockData clock) {
        SpUtils.getInstance().put(key, new Gson().toJson(clock));
        addKey(Constant.ALARM_THINGS_TITLE, key);
    }

    /** Writes the item under key and lists the key in the index. */
    public static synchronized void put(String key, RemindItem item) {
        // The value is written before the index entry, so the index never names a key whose value
        // was not yet written in this call.
        SpUtils.getInstance().put(key, new Gson().toJson(item));
        addKey(Constant.ALARM_RECORD_THINGS_TITLE, key);
    }

    public static synchronized void remove(String key) {
        // The value is removed first. With no index there is nothing left to unlist.
        SpUtils.getInstance().remove(key);
        String index = SpUtils.getInstance().getString(Constant.ALARM_RECORD_THINGS_TITLE);
        if (TextUtils.isEmpty(index)) return;
        List<String> keys = new ArrayList<>();
        // Rebuilds the index without the key and drops empty segments on the way. A key that was
        // not listed just rewrites the same list.
        for (String k : index.split(";")) {
            if (!k.isEmpty() && !k.equals(key)) keys.add(k);
        }
        SpUtils.getInstance().put(Constant.ALARM_RECORD_THINGS_TITLE, TextUtils.join(";", keys));
    }

    /** Called after a write is finished: brings App's lists up to date. */
    public static void commit() {
        loadReminds();
    }

    /**
     * Reads every stored reminder that has not expired and sorts it by time into App's lists:
     * today (also earlier days, so the list screen can flag them expired), tomorrow, within seven
     * days, later.
     */
    public static synchronized void loadReminds() {
        List<RemindItem> all = new ArrayList<>();
        String index = SpUtils.getInstance().getString(Constant.ALARM_RECORD_THINGS_TITLE);
        if (!TextUtils.isEmpty(index)) {
            Gson gson = new Gson();
            for (String key : index.split(";")) {
                if (key.isEmpty()) continue;
                String json = SpUtils.getInstance().getString(key);
                // Listed keys whose value is missing or empty are skipped but stay in the index.
                if (TextUtils.isEmpty(json)) continue;
                RemindItem item = gson.fromJson(json, RemindItem.class);
                if (item != null && !item.isExpired()) all.add(item);
            }
        }
        // Sorted once by absolute time. Items are then appended to the buckets in this order, so
        // each bucket stays in time order.
        Collections.sort(all, (a, b) -> Long.compare(timeOf(a), timeOf(b)));

        List<RemindItem> today = new ArrayList<>();
        List<RemindItem> tomorrow = new ArrayList<>();
        List<RemindItem> week = new ArrayList<>();
        List<RemindItem> later = new ArrayList<>();
        // Today's midnight in the default time zone is the base for all three boundaries.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        long tomorrowStart = dayAfter(start, 1);
        long afterTomorrow = dayAfter(start, 2);
        // Eight days after today's midnight. With today March 4, items before March 5 00:00 go to
        // today (earlier dates included), items before March 6 go to tomorrow, items before March
        // 12 go to the week list, and the rest go to later.
        long weekEnd = dayAfter(start, 8);
        for (RemindItem item : all) {
            long t = timeOf(item);
            if (t < tomorrowStart) {
                today.add(item);
            } else if (t < afterTomorrow) {
                tomorrow.add(item);
            } else if (t < weekEnd) {
                week.add(item);
            } else {
                later.add(item);
            }
        }
        // The four lists are replaced rather than cleared, so code still holding an earlier list
        // keeps its old contents.
        App.todayReminds = today;
        App.tomorrowReminds = tomorrow;
        App.weekReminds = week;
        App.laterReminds = later;
    }

    private static long dayAfter(Calendar start, int days) {
        Calendar c = (Calendar) start.clone();
        // Adding days through Calendar handles month ends and daylight-saving shifts, which
        // multiples of 24 hours would not.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    private static long timeOf(RemindItem item) {
        Calendar c = Calendar.getInstance();
        // Converts the stored 1-12 month to Calendar's zero-based month and zeroes the seconds, so
        // two items at the same minute compare equal.
        c.set(item.getYear(), item.getMonth() - 1, item.getDay(), item.getHour(), item.getMinute(), 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static void addKey(String indexKey, String key) {
        String index = SpUtils.getInstance().getString(indexKey);
        // An empty or missing index starts with the key alone, with no leading ';'.
        if (TextUtils.isEmpty(index)) {
            SpUtils.getInstance().put(indexKey, key);
            return;
        }
        // Exact whole-segment match, so a key that is only a prefix of a listed key is still
        // appended.
        for (String k : index.split(";")) {
            if (k.equals(key)) return;
        }
        SpUtils.getInstance().put(indexKey, index + ";" + key);
    }
}
