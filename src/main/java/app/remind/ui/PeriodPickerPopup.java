/*
 * Sets up a full-width popup for picking a repeat period. The constructor keeps a view built by
 * the caller, and the three overrides give the PopupWindowMask base that view plus a width and
 * height taken from the screen size.
 */
package app.remind.ui;

import android.app.Activity;
import android.view.View;

import com.quarevex.purecalendar.kalendar.view.popup.PopupWindowMask;

import com.blankj.utilcode.util.ScreenUtils;

public class PeriodPickerPopup extends PopupWindowMask {
    private final AlarmClockRepeatFragment fragment;
    final View contentViewPeriod;

    public PeriodPickerPopup(final AlarmClockRepeatFragment fragment, Activity activity, View contentViewPeriod) {
        super(activity);
        this.fragment = fragment;
        this.contentViewPeriod = contentViewPeriod;
    }

    @Override
    public int getContentHeight() {
        // Multiplying before dividing stops integer math from cutting 2/5 down to zero. A
        // 1920-pixel screen gives 768.
        return ScreenUtils.getScreenHeight() * 2 / 5;
    }

    @Override
    public int getContentWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    public View setContentView() {
        return contentViewPeriod;
    }

}
