/*
 * Masked popup of fixed size, 326dp high and the screen width minus 40dp wide, that shows the view
 * passed in, as used by the star picker.
 */
package com.quarevex.purecalendar.kalendar.activity;

import android.app.Activity;
import android.view.View;

import com.quarevex.purecalendar.kalendar.view.popup.PopupWindowMask;

import app.util.DensityUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class StarPopup extends PopupWindowMask {
    /**
     * Supplied by the caller and returned by setContentView.
     */
    private final View contentView;

    public StarPopup(Activity context, View contentView) {
        super(context);
        this.contentView = contentView;
    }

    @Override
    public int getContentHeight() {
        return DensityUtils.dp2px(326);
    }

    @Override
    public int getContentWidth() {
        return ScreenUtils.getScreenWidth() - DensityUtils.dp2px(40);
    }

    @Override
    public View setContentView() {
        return contentView;
    }
}
