/*
 * A foreground service that keeps one ongoing notification under STAY_NOTIFY_ID. Each time
 * showNextNotifyStay runs, it alternates between the almanac layout and the fortune layout, using
 * a counter persisted under "notify_current". Almanac data arrive through MyHuangLiUtils
 * callbacks. Those callbacks call startForeground with the same ID, which replaces the
 * notification already shown. Fetch errors are ignored, so the previous notification stays
 * visible.
 */
package com.common.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.common.base.service.BaseService;
import com.common.bean.HuangLiBean;
import com.common.huangli.Huanglimanager;
import com.common.huangli.MyHuangLiUtils;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.activity.FlashUI;

import java.util.Calendar;

import app.util.EmptyUtils;
import app.util.SpUtils;

public class StayNotifyService extends BaseService {

    /**
     * This is the number of layouts in the rotation, and it must match the cases in
     * showNextNotifyStay's switch.
     */
    private static final int NOTIFY_STAY_COUNT = 2;
    private static final String TAG = "StayNotifyService";

    @Override
    public String getChannelID() {
        return NotifyUtil.CALENDAR_ID;
    }

    @Override
    public String getChannelName() {
        return "天气和黄历";
    }

    @Override
    public void startForegroundWithNotification() {
        // This only starts the rotation. The visible notification is posted later from a data
        // callback.
        showNextNotifyStay(this);
    }

    private void showNotification(Notification notification) {
        // Reusing STAY_NOTIFY_ID means each call replaces the current ongoing notification instead
        // of adding another one.
        startForeground(NotifyUtil.STAY_NOTIFY_ID, notification);
    }

    public static void start(Context context) {
        // The service must call startForeground after this; BaseService.onCreate does so at once,
        // and the asynchronous data callbacks again with the almanac notification.
        context.startForegroundService(new Intent(context, StayNotifyService.class));
    }


    public void showAlarmHomeStay(final Context context) {
        Calendar c = Calendar.getInstance();
        // App.huangliData is set before the fetch because StayNotify.hasYiJiData and
        // StayNotify.getRemoteView both read it inside the callback.
        App.huangliData = Huanglimanager.getInstance().getYiJi(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        MyHuangLiUtils.getHuangLiData(c, new MyHuangLiUtils.HuangliListener<HuangLiBean>() {
            @Override
            public void getData(HuangLiBean data) {
                // The almanac notification is posted only when data arrived and at least one
                // suitable/unsuitable list is non-empty. Otherwise the current notification stays
                // as it is.
                if (!EmptyUtils.isEmpty(data) && StayNotify.hasYiJiData()) {
                    RemoteViews remoteViews = StayNotify.getRemoteView(context, R.layout.notify_stay1, data);
                    PendingIntent GotoServeralIntent;
                    // From Android 12 (API level 31, S) every PendingIntent must declare its
                    // mutability, so FLAG_IMMUTABLE is used there. Older versions use
                    // FLAG_UPDATE_CURRENT.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        GotoServeralIntent = PendingIntent.getActivity(context, NotifyUtil.getRequestCode(), new Intent(context, FlashUI.class).putExtra("notify_type", 9).putExtra("flash_ad_type", "flash_ad_type_single"), PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        GotoServeralIntent = PendingIntent.getActivity(context, NotifyUtil.getRequestCode(), new Intent(context, FlashUI.class).putExtra("notify_type", 9).putExtra("flash_ad_type", "flash_ad_type_single"), PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    Notification notification = StayNotify.createNotify(remoteViews, context, GotoServeralIntent);
                    showNotification(notification);
                }
            }

            // Errors are ignored, so a failed fetch leaves the previous notification in place.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void showFuNotifyStay(final Context context) {
        Calendar c = Calendar.getInstance();
        MyHuangLiUtils.getHuangLiData(c, new MyHuangLiUtils.HuangliListener<HuangLiBean>() {
            @Override
            public void getData(HuangLiBean data) {
                // Unlike the almanac path, there is no check for suitable/unsuitable lists here.
                // Only a non-empty bean is required.
                if (EmptyUtils.isEmpty(data)) {
                    return;
                }
                RemoteViews remoteViews = FuNotify.getRemoteView(context, R.layout.notify_stay3, data);
                PendingIntent GotoServeralIntent;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    GotoServeralIntent = PendingIntent.getActivity(
                            context,
                            NotifyUtil.getRequestCode(),
                            new Intent(context, FlashUI.class)
                                    .putExtra("notify_type", 9)
                                    .putExtra("flash_ad_type", "flash_ad_type_single"),
                            PendingIntent.FLAG_IMMUTABLE
                    );
                } else {
                    GotoServeralIntent = PendingIntent.getActivity(
                            context,
                            NotifyUtil.getRequestCode(),
                            new Intent(context, FlashUI.class)
                                    .putExtra("notify_type", 9)
                                    .putExtra("flash_ad_type", "flash_ad_type_single"),
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
                }
                Notification notification = FuNotify.createNotify(remoteViews, context, GotoServeralIntent);
                showNotification(notification);
            }

            @Override
            public void onError(Throwable e) {
            }
        });

    }

    // 轮流显示两种常驻通知
    public void showNextNotifyStay(final Context context) {
        if (context == null) {
            return;
        }
        // When the setting is off (it defaults to on), the method returns before the counter
        // moves, so nothing is posted.
        if (!SpUtils.getInstance().getBoolean("almanac_notify", true)) return;
        int defaultSelect = SpUtils.getInstance().getInt("notify_current", 0);
        int nextSelect = defaultSelect + 1;
        // The counter advances before the asynchronous fetch, so a fetch that fails still switches
        // the layout on the next call. For example, a stored 0 shows the almanac and stores 1, and
        // the next call shows the fortune layout and stores 2.
        SpUtils.getInstance().putInt("notify_current", nextSelect);

        int current = defaultSelect % NOTIFY_STAY_COUNT;

        switch (current) {
            case 0: //黄历通知
                showAlarmHomeStay(context);
                break;
            case 1:  //福神财神通知
                showFuNotifyStay(context);
                break;
        }
    }


}
