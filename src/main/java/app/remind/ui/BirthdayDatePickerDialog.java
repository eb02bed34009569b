/*
 * A date picker for the birthday edit screen: after the base dismissal runs, it passes its
 * fragment to BirthdayEditFragment.onPickerDismissed, which adds back the window flag cleared on
 * text clicks.
 */
package app.remind.ui;

import android.app.Activity;

import app.ui.picker.DatePickerDialog;

import java.util.Date;

public class BirthdayDatePickerDialog extends DatePickerDialog {

    private final BirthdayEditFragment fragment;

    public BirthdayDatePickerDialog(BirthdayEditFragment fragment, Activity activity, Date display, int mode, DateTimeSelectListener listener) {
        super(activity, display, mode, listener);
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        BirthdayEditFragment.onPickerDismissed(this.fragment);
    }
}
