/*
 * Fills a single-news notification layout with one hot-news entry per call. It rotates through
 * TOTAL_NEWS_COUNT indices kept in SpUtils. Each entry is split on ";" into a title (part 0) and a
 * body (part 2), with a fixed "tap for details" text when there is no third part. Every part is
 * also appended to the caller's list.
 */
package com.common.notify;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.common.manager.HotNewsManager;
import com.quarevex.purecalendar.R;

import java.util.Arrays;
import java.util.List;

import app.util.SpUtils;

public class NewsNotify {

    public static final int TOTAL_GROUP_COUNT = 10;
    /**
     * This gives 30 rotating indices, 0 to 29.
     */
    public static final int TOTAL_NEWS_COUNT = TOTAL_GROUP_COUNT * 3;


    public static RemoteViews getRemoteViewSingleNews(Context context, int layoutId,  List<String> listGroup) {

        RemoteViews bigRemoteViews = new RemoteViews(context.getPackageName(),layoutId);

        int current_lock_screen_news_index = SpUtils.getInstance().getInt("SP_LOCK_SCREEN_NEWS_INDEX", 0);
        // The next index is stored before the fetch, so the rotation advances even when the entry
        // is empty. For example, index 29 stores 0.
        int next_lock_screen_news_index = (current_lock_screen_news_index + 1) % TOTAL_NEWS_COUNT;
        SpUtils.getInstance().putInt("SP_LOCK_SCREEN_NEWS_INDEX", next_lock_screen_news_index);
        String news_param = HotNewsManager.getHotNews(current_lock_screen_news_index);
        if (!TextUtils.isEmpty(news_param)) {
            String[] news_params = news_param.split(";");
            // listGroup must be mutable. The parts are appended untrimmed, and even a single part
            // is added, though the views are only set when there are at least two.
            listGroup.addAll(Arrays.asList(news_params));
            if (news_params.length >= 2) {
                bigRemoteViews.setTextViewText(R.id.notification_title,news_params[0].trim());
               if(news_params.length >= 3){
                   bigRemoteViews.setTextViewText(R.id.notification_text,news_params[2].trim());

               }else {
                   bigRemoteViews.setTextViewText(R.id.notification_text,"点击查看详情>>");
               }

            }
        }
        return bigRemoteViews;
    }

}
