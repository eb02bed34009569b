/*
 * Starting the notification goes through StayNotifyService. Stopping it both stops that service
 * and cancels STAY_NOTIFY_ID through NotificationManager.
 */
package com.common.notify;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quarevex.purecalendar.App;

import java.util.concurrent.atomic.AtomicInteger;

import app.util.SpUtils;

/**
 * The ongoing almanac notification (StayNotifyService): its channel and id, starting and
 * stopping it, and helpers its views use.
 */
public class NotifyUtil {

    /** Channel of the ongoing "天气和黄历" notification. */
    public static final String CALENDAR_ID = "calendar_stay";
    public static final int STAY_NOTIFY_ID = 1001;

    /**
     * Counts up atomically from 2000, so the first code returned is 2001 and concurrent callers
     * never receive the same code.
     */
    private static final AtomicInteger requestCode = new AtomicInteger(2000);

    /** A new PendingIntent request code on each call. */
    public static int getRequestCode() {
        return requestCode.incrementAndGet();
    }

    /** First few 宜 and 忌 items, space-separated, short enough for one notification line. */
    public static String[] handlerYiAndJi(String yiThings, String jiThings) {
        return new String[]{shorten(yiThings), shorten(jiThings)};
    }

    private static String shorten(String things) {
        // Null or empty input shows 无 rather than a blank line.
        if (TextUtils.isEmpty(things)) return "无";
        // Splits on runs of whitespace, ASCII commas, full-width commas or 、 and keeps at most
        // four items. For example, "祭祀 出行,嫁娶、安床 动土" becomes "祭祀 出行 嫁娶 安床".
        String[] items = things.trim().split("[\\s,，、]+");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length && i < 4; i++) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(items[i]);
        }
        return sb.toString();
    }

    /** Shows the ongoing notification unless the user switched it off ("almanac_notify"). */
    public static void showNextNotifyStay() {
        // The preference defaults to true, so the notification shows until the user turns it off.
        if (SpUtils.getInstance().getBoolean("almanac_notify", true)) {
            StayNotifyService.start(App.getInstance());
        }
    }

    public static void cancelStayNotify(Context context) {
        context.stopService(new Intent(context, StayNotifyService.class));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(STAY_NOTIFY_ID);
        }
    }
}
