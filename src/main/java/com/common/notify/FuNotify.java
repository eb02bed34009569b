/*
 * Builds the ongoing "fortune" notification. getRemoteView fills a custom layout with today's
 * Gregorian and lunar date, the god names and a direction taken from the almanac bean, and a
 * countdown to the nearest festival. createNotify registers a silent low-importance channel and
 * wraps the views in a notification the user cannot clear. The countdown comes first from
 * App.holidayList. When that list is empty it falls back to a cache in SpUtils (keys
 * recent_holiday, return_day_num and current_day), which is counted down once per calendar day and
 * refilled by getholiday's forward scan of up to 365 days.
 */
package com.common.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.common.bean.HuangLiBean;
import com.common.huangli.Huanglimanager;
import com.common.huangli.LunarCalendar;
import com.common.util.OtherUtils;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.util.CollectionUtils;
import app.util.EmptyUtils;
import app.util.SpUtils;

public class FuNotify {

    /**
     * The channel is registered before the notification is built because on Android 8+ a
     * notification posted to a channel that does not exist is not shown. Calling
     * createNotificationChannel again with an existing ID is allowed. The same RemoteViews object
     * serves as both the collapsed and the expanded layout.
     */
    public static Notification createNotify(RemoteViews bigRemoteViews, Context context, PendingIntent pendingIntent2) {

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // Create the channel object with the ID CALENDAR_ID
        NotificationChannel mChannel = new NotificationChannel(NotifyUtil.CALENDAR_ID, "天气和黄历", NotificationManager.IMPORTANCE_LOW);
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
        // This assignment replaces the flags set by build() with exactly these two. FLAG_NO_CLEAR
        // keeps the notification through "clear all", and FLAG_ONGOING_EVENT stops it from being
        // swiped away.
        notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;

        return notification;

    }

    /**
     * All date values come from the device clock at call time. huangData is dereferenced without a
     * check, so it must be non-null.
     */
    public static RemoteViews getRemoteView(Context context, int layoutId, HuangLiBean huangData) {

        RemoteViews bigRemoteViews = new RemoteViews(context.getPackageName(), layoutId);

        String dateString;
        String day_day_cn;
        String lunarString;

        Calendar calendar = Calendar.getInstance();
        LunarCalendar objCalendar = LunarCalendar.getInstance();


        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1–12. That value is used both in the
        // displayed text and in the lunar lookup.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        dateString = month + "月" + day + "日";
        // Only the part of the lunar date before the first "." is kept. getLunarMonth is then read
        // from the same shared LunarCalendar instance, so keep these two calls together and in
        // this order.
        day_day_cn = objCalendar.getLunarDate(year, month, day, true).split("\\.")[0];
        lunarString = objCalendar.getLunarMonth();

        //公历日期与农历日期
        bigRemoteViews.setTextViewText(R.id.tv_weather_detail_num, dateString);
        bigRemoteViews.setTextViewText(R.id.tv_weather_name, lunarString + day_day_cn);

        //喜神
        bigRemoteViews.setTextViewText(R.id.tv_fu_xi_name, huangData.getXiGod());
        //生门方向
        String[] split = huangData.getEightZi().split("\t\t\t");
        String direction = "";
        if (EmptyUtils.isNotEmpty(split) && split.length > 1) {
            String[] split1 = split[1].split("\n");
            String mounth = split1[1].substring(2, 4);
            direction = Huanglimanager.getInstance().getShengmen(mounth);

        }
        bigRemoteViews.setTextViewText(R.id.tv_fu_down_name, direction);
        //财神
        bigRemoteViews.setTextViewText(R.id.tv_fu_gui_name, huangData.getCaiGod());
        //福神
        bigRemoteViews.setTextViewText(R.id.tv_fu_fu_name, huangData.getFuGod());


        //获取距离今天最近的一个节日

        if (CollectionUtils.isNotEmpty(App.holidayList)) {
            // A count of 0 on the first list entry means the festival is today, so the "today is"
            // text is shown. Any other count shows the "N days until" form.
            if (App.holidayList.get(0).getNum() == 0) {
                bigRemoteViews.setTextViewText(R.id.tv_day_return, "今天是" + App.holidayList.get(0).getDayName());
            } else {
                SpannableString textTitle = new SpannableString("距" + App.holidayList.get(0).getDayName() + "还有" + App.holidayList.get(0).getNum() + "天");
                // The colour span covers only the number: from the character after "有" up to, but
                // not including, "天". For example, in "距春节还有12天" only "12" is coloured.
                textTitle.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_C33D37)), textTitle.toString().indexOf("有") + 1, textTitle.toString().indexOf("天"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                bigRemoteViews.setTextViewText(R.id.tv_day_return, textTitle);
            }
        } else {
            // This is the fallback path when App.holidayList is empty. It uses a cached festival
            // name, a cached day count and the date the count was last decremented.
            String recent_holiday = SpUtils.getInstance().getString("recent_holiday", "");
            int day_return_index = SpUtils.getInstance().getInt("return_day_num", 0);
            String current = year + "-" + month + "-" + day;

            //每天都将数据进行更新
            if (!current.equals(SpUtils.getInstance().getString("current_day", ""))) {
                SpUtils.getInstance().putString("current_day", current);
                if (day_return_index > 0 && !TextUtils.isEmpty(recent_holiday)) {
                    day_return_index -= 1;
                    if (day_return_index == 0) {
                        bigRemoteViews.setTextViewText(R.id.tv_day_return, "今天是" + recent_holiday);
                        SpUtils.getInstance().putInt("return_day_num", 0);
                        SpUtils.getInstance().putString("recent_holiday", "");
                    } else {
                        SpannableString textTitle = new SpannableString("距" + recent_holiday + "还有" + day_return_index + "天");
                        textTitle.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_C33D37)), textTitle.toString().indexOf("有") + 1, textTitle.toString().indexOf("天"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        bigRemoteViews.setTextViewText(R.id.tv_day_return, textTitle);
                        SpUtils.getInstance().putInt("return_day_num", day_return_index);
                    }
                }
            } else {
                // Later calls on the same date show the cached values without decrementing, so
                // repeated refreshes in one day do not shorten the countdown.
                if (day_return_index >= 0 && !TextUtils.isEmpty(recent_holiday)) {

                    if (day_return_index == 0) {

                        bigRemoteViews.setTextViewText(R.id.tv_day_return, "今天是" + recent_holiday);

                    } else {
                        SpannableString textTitle = new SpannableString("距" + recent_holiday + "还有" + day_return_index + "天");
                        textTitle.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_C33D37)), textTitle.toString().indexOf("有") + 1, textTitle.toString().indexOf("天"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        bigRemoteViews.setTextViewText(R.id.tv_day_return, textTitle);
                    }
                }
            }
            // This check uses the local values, not the stored ones. So on the day the count
            // reaches 0, the "today is" text set above is kept. A fresh lookup only happens when
            // no name with a non-negative count is held.
            if (day_return_index >= 0 && !TextUtils.isEmpty(recent_holiday)) {

            } else {
                // Today's festival is only shown when LunarCalendar.getContainsKey accepts the
                // name. Any other holiday text falls through to the forward search.
                String holiday = OtherUtils.getHoliday(year, month, day);
                if (!TextUtils.isEmpty(holiday) && LunarCalendar.getInstance().getContainsKey(holiday)) {
                    bigRemoteViews.setTextViewText(R.id.tv_day_return, "今天是" + holiday);
                    SpUtils.getInstance().putString("recent_holiday", "");

                } else {
                    String[] dataholiday = getholiday();

                    if (dataholiday.length == 2) {
                        SpUtils.getInstance().putString("recent_holiday", dataholiday[1]);
                        // If the count cannot be parsed, the error is only logged. The name is
                        // already cached and the countdown text below is still shown.
                        try {
                            SpUtils.getInstance().putInt("return_day_num", Integer.parseInt(dataholiday[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        SpannableString textTitle = new SpannableString("距" + dataholiday[1] + "还有" + dataholiday[0] + "天");
                        textTitle.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_C33D37)), textTitle.toString().indexOf("有") + 1, textTitle.toString().indexOf("天"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        bigRemoteViews.setTextViewText(R.id.tv_day_return, textTitle);
                    }
                }
            }
        }

        return bigRemoteViews;
    }

    // 查找一年内最近的节日，返回 {距今天数, 节日名}
    public static String[] getholiday() {

        // The scan starts at index 1, so today is never reported. It stops after 365 days, and if
        // nothing matches both slots are returned as null.
        int index = 1;

        String[] dataholiday = new String[2];
        while (index < 366) {
            // A new calendar set to now is advanced by index days on each pass, so Calendar
            // handles month and year rollover. For example, from Dec 30, index 3 gives Jan 2 of
            // the next year.
            Calendar ca = new GregorianCalendar();
            ca.add(Calendar.DAY_OF_MONTH, index);
            int yearMy = ca.get(Calendar.YEAR);
            int monthMy = ca.get(Calendar.MONTH) + 1;
            int dayMy = ca.get(Calendar.DAY_OF_MONTH);

            String holiday2 = OtherUtils.getHoliday(yearMy, monthMy, dayMy);

            if (!TextUtils.isEmpty(holiday2) && LunarCalendar.getInstance().getContainsKey(holiday2)) {
                dataholiday[0] = index + "";
                dataholiday[1] = holiday2;
                return dataholiday;
            }
            index += 1;
        }
        return dataholiday;

    }

}
