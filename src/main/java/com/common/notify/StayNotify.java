/*
 * Builds the almanac ongoing notification. getRemoteView fills the layout with the Gregorian and
 * lunar date, the stem-branch and zodiac text, the current double-hour marked auspicious or
 * inauspicious, and the suitable/unsuitable lists from App.huangliData. createNotify registers the
 * silent channel, builds a notification the user cannot clear, and attaches separate click targets
 * for the link and weather areas. hasYiJiData repeats the list extraction so callers can skip this
 * notification when there is nothing to list.
 */
package com.common.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.common.bean.HuangLiBean;
import com.common.bean.Huanglidata;
import com.common.huangli.LunarCalendar;
import com.common.huangli.MyHuangLiUtils;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.activity.FlashUI;

import setting.NotifySettingUtils;

import java.util.Calendar;

import app.util.EmptyUtils;
import app.util.SpUtils;
import app.util.StringUtils;

public class StayNotify {

    public static final String STAY_CHANNEL_NAME = "天气和黄历";

    public static Notification createNotify(RemoteViews bigRemoteViews, Context context, PendingIntent pendingIntent2) {

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // Create the channel object with the ID CALENDAR_ID
        NotificationChannel mChannel = new NotificationChannel(NotifyUtil.CALENDAR_ID, STAY_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
        // Configure the notification channel.
        mChannel.setSound(null, null);
        mChannel.setDescription("");

        mNotificationManager.createNotificationChannel(mChannel);


        Notification notification = new NotificationCompat.Builder(context, NotifyUtil.CALENDAR_ID)
                .setSmallIcon(R.drawable.default_logo_48)
                .setCustomContentView(bigRemoteViews)
                .setCustomBigContentView(bigRemoteViews)
                .setContentIntent(pendingIntent2)
                .setChannelId(NotifyUtil.CALENDAR_ID)
                .build();
        // The flags are replaced outright, so the notification survives "clear all" and cannot be
        // swiped away.
        notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
        //点击链接入口
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NotifyUtil.getRequestCode(), new Intent(context, FlashUI.class).putExtra("notify_op", "OP_OPEN_STAY_NOTIFY").putExtra("notify_type", 8).putExtra("notify_dot_click", "911").putExtra("flash_ad_type", "flash_ad_type_single"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        //点击跳转天气界面
        PendingIntent pendingIntent3 = PendingIntent.getActivity(context, NotifyUtil.getRequestCode(), new Intent(context, FlashUI.class).putExtra("notify_op", "OP_OPEN_STAY_NOTIFY_WEATHER").putExtra("notify_type", 5).putExtra("notify_dot_click", "3922").putExtra("flash_ad_type", "flash_ad_type_single"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The two PendingIntents differ only in their extras, which Intent matching ignores. They
        // are told apart by their request codes, and FLAG_UPDATE_CURRENT replaces the extras of
        // any matching PendingIntent that already exists.
        bigRemoteViews.setOnClickPendingIntent(R.id.ll_link, pendingIntent);
        bigRemoteViews.setOnClickPendingIntent(R.id.ll_weather, pendingIntent3);

        return notification;


    }

    public static RemoteViews getRemoteView(Context context, int layoutId, HuangLiBean bean) {

        RemoteViews bigRemoteViews = new RemoteViews(context.getPackageName(), layoutId);
        String dateString;
        String day_day_cn;
        String lunarString;

        Calendar calendar = Calendar.getInstance();
        LunarCalendar objCalendar = LunarCalendar.getInstance();


        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        dateString = month + "月" + day + "日";
        day_day_cn = objCalendar.getLunarDate(year, month, day, true).split("\\.")[0];
        lunarString = objCalendar.getLunarMonth();


        //宜忌 相关
        String yiThings = "";
        String jiThings = "";
        // If App.huangliData is null, both slots stay null. The whole block, including link
        // visibility, the stem-branch text and the current-hour text, is then skipped.
        String[] data = new String[2];
        if (App.huangliData != null) {

            // The link area is shown or hidden on each rebuild to follow the current notification
            // setting.
            if (!NotifySettingUtils.isLinkEnabled()) {
                bigRemoteViews.setViewVisibility(R.id.ll_link, View.GONE);
            } else {
                bigRemoteViews.setViewVisibility(R.id.ll_link, View.VISIBLE);
            }

            Huanglidata huanglidata = App.huangliData;
            data = NotifyUtil.handlerYiAndJi(huanglidata.yi_things, huanglidata.ji_things);
            // The text joins the year stem-branch, the zodiac, the month stem-branch and the day
            // stem-branch with no separators.
            bigRemoteViews.setTextViewText(R.id.tv_huangli_day, bean.getYearGz() + bean.getZodiac() + bean.getMonthGz() + bean.getDayGz());

            // The "地支" map entry must be present. Its text before the first ":" is passed to
            // MyHuangLiUtils.getJiXiongIndex, and a non-empty result replaces the bean's own
            // per-hour index array.
            String zhdi = bean.getHuangLiMap().get("地支").toString();
            String[] split2 = zhdi.split(":");
            String[] jiXiong2 = bean.getJiXiong();
            int[] jiXiongIndex2 = bean.getJiXiongIndex();
            String dizhiHour = bean.getDizhiHour();

            if (EmptyUtils.isNotEmpty(split2)) {
                int[] jiXiongIndex1 = MyHuangLiUtils.getJiXiongIndex(split2[0]);
                if (EmptyUtils.isNotEmpty(jiXiongIndex1)) {
                    jiXiongIndex2 = jiXiongIndex1;
                }
            }

            // The loop runs over the length of the index array but also reads jiXiong2[i], so
            // jiXiong2 must be at least as long. An entry matches when its first character equals
            // the second character of dizhiHour. An index of 0 marks the hour "凶", and any other
            // value marks it "吉".
            for (int i = 0; i < jiXiongIndex2.length; i++) {
                //显示当前时辰及其吉凶
                if (jiXiong2[i].substring(0, 1).equals(dizhiHour.substring(1, 2))) {
                    bigRemoteViews.setTextViewText(R.id.tv_shichen, dizhiHour + (jiXiongIndex2[i] == 0 ? ("凶") : ("吉")));
                }

            }
        }


        yiThings = data[0];
        jiThings = data[1];


        bigRemoteViews.setTextViewText(R.id.tv_calendar_date, dateString);
        bigRemoteViews.setTextViewText(R.id.tv_almanac_month_date, lunarString + day_day_cn);
        // Each text view is set only when its list is non-empty, so an empty list leaves whatever
        // the layout already shows.
        if (!StringUtils.isEmpty(yiThings)) {
            bigRemoteViews.setTextViewText(R.id.tv_yi_things, yiThings);
        }
        if (!StringUtils.isEmpty(jiThings)) {
            bigRemoteViews.setTextViewText(R.id.tv_ji_things, jiThings);
        }


        //设置默认的图标显示
        if (SpUtils.getInstance().getBoolean("click_stay_notify_link", false)) {
            bigRemoteViews.setImageViewResource(R.id.iv_link, R.drawable.notify_link_ic_n);
            bigRemoteViews.setImageViewResource(R.id.iv_weather, R.drawable.notify_weather_ic_s);
        } else {
            bigRemoteViews.setImageViewResource(R.id.iv_link, R.drawable.notify_link_ic_s);
            bigRemoteViews.setImageViewResource(R.id.iv_weather, R.drawable.notify_weather_ic_n);
        }
        return bigRemoteViews;
    }

    //判断黄历宜忌数据是否存在
    public static boolean hasYiJiData() {
        // The extraction is the same as in getRemoteView. The result is true when either the
        // suitable or the unsuitable list is non-empty.
        String[] data = new String[2];
        if (App.huangliData != null) {
            Huanglidata huangliData = App.huangliData;
            data = NotifyUtil.handlerYiAndJi(huangliData.yi_things, huangliData.ji_things);
        }
        String yiThings = data[0];
        String jiThings = data[1];

        return !StringUtils.isEmpty(yiThings) || !StringUtils.isEmpty(jiThings);
    }
}
