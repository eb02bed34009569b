/*
 * Starts the resident notification through NotifyUtil and runs the service it started under
 * Robolectric. It then reads the notification's RemoteViews back as real views. The first start
 * command posts the almanac layout with today's date and first 宜 items. A second start command on
 * the same service replaces it under the same id with the notify_stay3 layout.
 */
package com.common.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nlf.calendar.Solar;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Calendar;
import java.util.List;

/** J18: the resident notification shows today's almanac (宜 items, even on a fresh start), then the gods' view on the next turn. */
@RunWith(RobolectricTestRunner.class)
public class StayNotifyServiceTest {

    private static String text(Notification n, int id) {
        // RemoteViews only describe a layout; apply inflates them against a parent so the texts
        // can be read.
        View shown = n.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        return ((TextView) shown.findViewById(id)).getText().toString();
    }

    @Test
    public void residentNotificationAlternatesAlmanacAndGods() {
        Application app = RuntimeEnvironment.getApplication();
        App.huangliData = null;   // a fresh start: the main screen has not filled it
        NotifyUtil.showNextNotifyStay();
        // showNextNotifyStay only asks for the service; Robolectric records the intent, and the
        // service is then built from that same intent and sent start id 1.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(StayNotifyService.class.getName(), start.getComponent().getClassName());
        ServiceController<StayNotifyService> service = Robolectric.buildService(StayNotifyService.class, start).create().startCommand(0, 1);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification almanac = shadowOf(nm).getNotification(NotifyUtil.STAY_NOTIFY_ID);
        Calendar today = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1; the text is the month number, 月, the day
        // number, 日.
        String date = (today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日";
        assertEquals(date, text(almanac, R.id.tv_calendar_date));
        List<String> yi = Solar.fromCalendar(today).getLunar().getDayYi();
        // The expected text takes at most four 宜 items from the lunar library for today, joined by
        // single spaces; if there are fewer, all of them are shown.
        assertEquals(String.join(" ", yi.subList(0, Math.min(4, yi.size()))), text(almanac, R.id.tv_yi_things));
        // The ongoing flag keeps the notification from being swiped away.
        assertTrue((almanac.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // A second start on the same service moves it to the other view.
        service.startCommand(0, 2);
        Notification gods = shadowOf(nm).getNotification(NotifyUtil.STAY_NOTIFY_ID);
        assertEquals(R.layout.notify_stay3, gods.contentView.getLayoutId());
        assertEquals(date, text(gods, R.id.tv_weather_detail_num));
    }
}
