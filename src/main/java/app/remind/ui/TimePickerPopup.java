/*
 * Sets up a full-width popup for picking a time. The view built by the caller is returned
 * unchanged as the content, and the popup is one third of the screen height.
 */
package app.remind.ui;

import android.app.Activity;
import android.view.View;

import com.quarevex.purecalendar.kalendar.view.popup.PopupWindowMask;

import com.blankj.utilcode.util.ScreenUtils;

public class TimePickerPopup extends PopupWindowMask {
    private final AlarmClockRepeatFragment.AlarmAdapter alarmAdapter;
    final View contentView;

    public TimePickerPopup(final AlarmClockRepeatFragment.AlarmAdapter alarmAdapter, Activity activity, View contentView) {
        super(activity);
        this.alarmAdapter = alarmAdapter;
        this.contentView = contentView;
    }

    @Override
    public int getContentHeight() {
        // Integer division drops the remainder, so a 2000-pixel screen gives 666 instead of
        // 666.67.
        return ScreenUtils.getScreenHeight() * 1 / 3;
    }

    @Override
    public int getContentWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    public View setContentView() {
        return contentView;
    }

}
