/*
 * Date picker for the important-reminder editor; after the base confirm handling runs, it tells
 * the owning ImportantEditFragment to turn off its activity's soft input.
 */
package app.remind.ui;

import android.app.Activity;

import app.ui.picker.DatePickerDialog;

import java.util.Date;

public class ImportantDatePicker extends DatePickerDialog {
    private final ImportantEditFragment fragment;

    public ImportantDatePicker(ImportantEditFragment fragment, Activity context, Date date, int index, DateTimeSelectListener listener) {
        super(context, date, index, listener);
        this.fragment = fragment;
    }

    @Override
    public void onPickerConfirmed() {
        super.onPickerConfirmed();
        fragment.disableActivitySoftInput();
    }
}
