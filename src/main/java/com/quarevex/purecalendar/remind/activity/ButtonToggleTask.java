/*
 * Runnable that passes View.GONE for the history button and View.VISIBLE for the add button of the
 * given RemindActivity's binding to Ui.setVisibility. RemindActivity posts it to undo the
 * visibility set in refreshButtons.
 */
package com.quarevex.purecalendar.remind.activity;

import android.view.View;

import com.common.base.ui.Ui;

public class ButtonToggleTask implements Runnable {

    public final RemindActivity activity;

    public ButtonToggleTask(RemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Ui.setVisibility(activity.binding.btnHistory, View.GONE);
        Ui.setVisibility(activity.binding.btnAdd, View.VISIBLE);
    }
}
