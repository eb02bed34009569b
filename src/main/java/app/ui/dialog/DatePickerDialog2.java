/*
 * Adds a third button between cancel and confirm, and routes the dialog's three ways of closing to
 * one callback. Confirm passes the result map to onDateSelected. The new button dismisses the
 * dialog and calls onTodaySelected. Cancelling calls onCancel.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Date;
import java.util.Map;

import app.ui.picker.DatePickerDialog;

/**
 * Date picker for the almanac and calendar screens: the same wheels and result map as
 * DatePickerDialog, reported through DatePickerCallback. Closing without confirming calls
 * onCancel. A "今天" button (shown unless hideToday, or when setTodayVisible(true)) calls
 * onTodaySelected.
 */
public class DatePickerDialog2 extends DatePickerDialog {

    public interface DatePickerCallback {
        void onDateSelected(Map<String, String> result);

        default void onCancel() {
        }

        default void onTodaySelected() {
        }
    }

    private final Button todayButton;

    public DatePickerDialog2(Activity activity, Date initial, int mode, boolean hideToday, final DatePickerCallback callback) {
        // The callback's onDateSelected doubles as the parent's listener, so the confirm path
        // needs no override here.
        super(activity, initial, mode, callback::onDateSelected);
        todayButton = new Button(activity);
        todayButton.setText("今天");
        todayButton.setOnClickListener(v -> {
            dismiss();
            callback.onTodaySelected();
        });
        todayButton.setVisibility(hideToday ? View.GONE : View.VISIBLE);
        // Index 1 puts the button between cancel and confirm. With zero width and equal weight the
        // three buttons share the row, and when this one is GONE the other two take half each.
        buttons.addView(todayButton, 1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Only cancel() fires this, from the cancel button or a back press. Confirm and the today
        // button close through dismiss(), so onCancel never follows a pick.
        setOnCancelListener(d -> callback.onCancel());
    }

    public void setTodayVisible(boolean visible) {
        todayButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
