/*
 * Gives the PopupWindowMask base a prebuilt content view and fixed dimensions; ZodiacUIDetail uses
 * it to show its sign picker. The width follows the screen, less 40 dp, while the height stays at
 * 326 dp. The detail and view are stored once at construction, and setContentView hands back that
 * same view on every call.
 */
package com.quarevex.purecalendar.kalendar.activity;

import android.app.Activity;
import android.view.View;

import com.quarevex.purecalendar.kalendar.view.popup.PopupWindowMask;

import app.util.DensityUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class StarSelectPopup extends PopupWindowMask {
    final ZodiacUIDetail detail;
    final View view;


    public StarSelectPopup(ZodiacUIDetail detail, Activity activity, View view) {
        super(activity);
        this.detail = detail;
        this.view = view;
    }


    @Override // com.quarevex.purecalendar.kalendar.view.popup.PopupWindowMask
    public View setContentView() {
        return this.view;
    }

    @Override // com.quarevex.purecalendar.kalendar.view.popup.PopupWindowMask
    public int getContentWidth() {
        // If dpToPx(40) returns 120 px, a 1080 px wide screen gives a popup width of 960 px.
        return ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(40.0f);
    }

    @Override // com.quarevex.purecalendar.kalendar.view.popup.PopupWindowMask
    public int getContentHeight() {
        return DensityUtils.dpToPx(326.0f);
    }
}
