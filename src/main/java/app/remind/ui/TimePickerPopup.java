package app.remind.ui;

import android.app.Activity;
import android.view.View;

import com.quarevex.purecalendar.kalendar.view.popup.PopupWindowMask;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * Bottom popup showing a day's time picker, sized to the full screen width and a third of the
 * screen height.
 */
public class TimePickerPopup extends PopupWindowMask {
    private final AlarmClockAddFragment2.AlarmAdapter alarmAdapter;
    final View contentView;

    public TimePickerPopup(final AlarmClockAddFragment2.AlarmAdapter this_, Activity activity, View contentViewPeriod) {
        super(activity);
        this.alarmAdapter = this_;
        this.contentView = contentViewPeriod;
    }

    @Override
    public int getContentHeight() {
        // Integer division. A 2400 px tall screen gives 800.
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
