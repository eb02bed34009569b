/*
 * Date picker for the memorial editor; on dismiss, its onDismiss calls back to the owning
 * MemorialEditFragment, which re-adds FLAG_ALT_FOCUSABLE_IM to its activity window.
 */
package app.remind.ui;

import android.app.Activity;

import app.ui.picker.DatePickerDialog;

import java.util.Date;

/**
 * 自定义纪念日日期选择对话框
 */
public class MemorialDatePickerDialog extends DatePickerDialog {
    private final MemorialEditFragment fragment;

    public MemorialDatePickerDialog(MemorialEditFragment fragment, Activity activity,
                                    Date date, int style, DateTimeSelectListener listener) {
        super(activity, date, style, listener);
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        MemorialEditFragment.onDatePickerDismiss(fragment);
    }
}
