/*
 * Shows a masked popup of nine toggleable reminder options and reports the choice to a listener.
 * The int array repeatFlags is the shared state: setupViews paints every option from it,
 * onDayClick flips entries on taps, and notifyChoice turns the set entries into a comma-joined
 * label string. Both buttons run notifyChoice and then dismiss, so a listener receives
 * onRepeatChanged followed by onRepeatDismissed. A listener must be set through setListener before
 * any button tap or dismissal. setRepeatFlags can be called after construction to preload a
 * selection and repaint it.
 */
package app.remind.ui;

import app.ui.binding.RepeatChoiceBinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.view.PopupWindowWithMask;

import app.util.EmptyUtils;
import app.util.ViewUtils2;

/**
 * 提醒频率选择
 */
public class RemindChoiceDialog extends PopupWindowWithMask<RepeatChoiceBinding> {

    /**
     * The popup's content view, kept so that a grid1 tap can restyle every TextView in it through
     * applyTextStyle.
     */
    public View contentView;
    public RemindChoiceListener listener;
    /**
     * Used to resolve colors and the repeat_option_day labels; it is assigned right after super()
     * and before setupViews runs.
     */
    public Activity activity;

    /**
     * 每个选项的选中状态，1为选中
     */
    public int[] repeatFlags = new int[]{0, 1, 0, 0, 0, 0, 0, 0, 0};

    /**
     * setupViews reads binding and activity, so activity must be assigned before it runs.
     */
    public RemindChoiceDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        contentView = getContentView();

        setAnimationStyle(R.style.dialogWindowAnim);
        setupViews();
    }

    @Override
    public int getPopupWidth() {
        // Width follows the content while height fills the parent; both values are returned to the
        // PopupWindowWithMask base.
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getPopupHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public RepeatChoiceBinding createBinding() {
        // Inflates without a parent, using the inherited context field.
        return RepeatChoiceBinding.inflate(LayoutInflater.from(context));
    }

    /**
     * Labels the nine options from repeat_option_day, which needs at least nine entries. It then
     * repaints every option from repeatFlags, where index i belongs to grid i+1. Calling it again
     * after a flag change resyncs the view.
     */
    public final void setupViews() {
        ViewUtils2.prepare(activity);
        TextView grids[];
        // The order of this array must match the repeatFlags indexes used in the loop below.
        grids = new TextView[]{binding.grid1, binding.grid2,
                binding.grid3, binding.grid4,
                binding.grid5, binding.grid6,
                binding.grid7, binding.grid8,
                binding.grid9};
        // Labels are taken by position, so grid n shows entry n-1; a shorter array throws
        // ArrayIndexOutOfBoundsException at the first missing index.
        String[] repeatItems = activity.getResources().getStringArray(R.array.repeat_option_day);
        binding.grid1.setText(repeatItems[0]);
        binding.grid2.setText(repeatItems[1]);
        binding.grid3.setText(repeatItems[2]);
        binding.grid4.setText(repeatItems[3]);
        binding.grid5.setText(repeatItems[4]);
        binding.grid6.setText(repeatItems[5]);
        binding.grid7.setText(repeatItems[6]);
        binding.grid8.setText(repeatItems[7]);
        binding.grid9.setText(repeatItems[8]);

        binding.grid2.setBackgroundResource(R.drawable.item_bg_red_style);
        binding.grid2.setTextColor(activity.getResources().getColor(R.color.color_FE3D40));
        binding.grid7.setBackgroundResource(R.drawable.item_bg_red_style);


        // All nine options share onDayClick, which tells them apart by view ID.
        binding.grid1.setOnClickListener(this::onDayClick);
        binding.grid2.setOnClickListener(this::onDayClick);
        binding.grid3.setOnClickListener(this::onDayClick);
        binding.grid4.setOnClickListener(this::onDayClick);
        binding.grid5.setOnClickListener(this::onDayClick);
        binding.grid6.setOnClickListener(this::onDayClick);
        binding.grid7.setOnClickListener(this::onDayClick);
        binding.grid8.setOnClickListener(this::onDayClick);
        binding.grid9.setOnClickListener(this::onDayClick);
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);

        // This loop overrides the fixed grid2 and grid7 styling above, so the final look follows
        // repeatFlags only.
        for (int i = 0; i < repeatFlags.length; i++) {
            // grids has nine entries, so a repeatFlags array longer than nine throws here. A
            // shorter array leaves the remaining grids with the labels and fixed styling set
            // above. Any value other than 1 counts as unselected.
            if (repeatFlags[i] == 1) {
                grids[i].setTextColor(activity.getResources().getColor(R.color.color_FE3D40));
                grids[i].setBackgroundResource(R.drawable.item_bg_red_style);
            } else {
                grids[i].setTextColor(activity.getResources().getColor(R.color.textview_default_color));
                grids[i].setBackgroundResource(R.drawable.item_bg_nomal_style);
            }

        }

    }

    /**
     * toggleTextColor flips the tapped option's text color first. grid1 then resets the flags to
     * the initial array and restyles every option by its text. Any other grid flips its own flag
     * and background.
     */
    private void onDayClick(View v) {
        // Text color changes only for the tapped view and follows its own current color rather
        // than repeatFlags; the backgrounds below follow the flag.
        toggleTextColor(v);
        if (v.getId() == R.id.grid1) {
            // Restores the initial selection, where only index 1 is set, and detaches any array
            // given to setRepeatFlags; flag 0 stays 0 here.
            repeatFlags = new int[]{0, 1, 0, 0, 0, 0, 0, 0, 0};
            applyTextStyle(contentView);
        } else if (v.getId() == R.id.grid2) {
            // Each branch picks the new background from the old flag and then flips the flag. For
            // example, with flags {0,1,0,...} a grid2 tap sets index 1 to 0 and gives grid2 the
            // normal background. grid3 to grid9 do the same at indexes 2 to 8.
            if (repeatFlags[1] == 0) {
                binding.grid2.setBackgroundResource(R.drawable.item_bg_red_style);
                repeatFlags[1] = 1;
            } else {
                binding.grid2.setBackgroundResource(R.drawable.item_bg_nomal_style);
                repeatFlags[1] = 0;
            }
        } else if (v.getId() == R.id.grid3) {
            if (repeatFlags[2] == 0) {
                binding.grid3.setBackgroundResource(R.drawable.item_bg_red_style);
                repeatFlags[2] = 1;
            } else {
                binding.grid3.setBackgroundResource(R.drawable.item_bg_nomal_style);
                repeatFlags[2] = 0;
            }
        } else if (v.getId() == R.id.grid4) {
            if (repeatFlags[3] == 0) {
                binding.grid4.setBackgroundResource(R.drawable.item_bg_red_style);
                repeatFlags[3] = 1;
            } else {
                binding.grid4.setBackgroundResource(R.drawable.item_bg_nomal_style);
                repeatFlags[3] = 0;
            }
        } else if (v.getId() == R.id.grid5) {
            if (repeatFlags[4] == 0) {
                binding.grid5.setBackgroundResource(R.drawable.item_bg_red_style);
                repeatFlags[4] = 1;
            } else {
                binding.grid5.setBackgroundResource(R.drawable.item_bg_nomal_style);
                repeatFlags[4] = 0;
            }
        } else if (v.getId() == R.id.grid6) {
            if (repeatFlags[5] == 0) {
                binding.grid6.setBackgroundResource(R.drawable.item_bg_red_style);
                repeatFlags[5] = 1;
            } else {
                binding.grid6.setBackgroundResource(R.drawable.item_bg_nomal_style);
                repeatFlags[5] = 0;
            }
        } else if (v.getId() == R.id.grid7) {
            if (repeatFlags[6] == 0) {
                binding.grid7.setBackgroundResource(R.drawable.item_bg_red_style);
                repeatFlags[6] = 1;
            } else {
                binding.grid7.setBackgroundResource(R.drawable.item_bg_nomal_style);
                repeatFlags[6] = 0;
            }
        } else if (v.getId() == R.id.grid8) {
            if (repeatFlags[7] == 0) {
                binding.grid8.setBackgroundResource(R.drawable.item_bg_red_style);
                repeatFlags[7] = 1;
            } else {
                binding.grid8.setBackgroundResource(R.drawable.item_bg_nomal_style);
                repeatFlags[7] = 0;
            }
        } else if (v.getId() == R.id.grid9) {
            if (repeatFlags[8] == 0) {
                binding.grid9.setBackgroundResource(R.drawable.item_bg_red_style);
                repeatFlags[8] = 1;
            } else {
                binding.grid9.setBackgroundResource(R.drawable.item_bg_nomal_style);
                repeatFlags[8] = 0;
            }
        }
    }

    private void onCancelClick(View v) {
        // Cancel reports the label string through onRepeatChanged, and dismiss() then also calls
        // onRepeatDismissed.
        notifyChoice();
        dismiss();
    }

    private void onConfirmClick(View v) {
        // Reports the chosen labels like cancel does; dismiss() then calls onRepeatDismissed.
        notifyChoice();
        dismiss();

    }

    /**
     * onRepeatChanged carries the comma-joined labels plus the flags. onRepeatDismissed carries
     * only the flags.
     */
    public interface RemindChoiceListener {
        /**
         * flags is the dialog's live array, not a copy, so later taps in the same dialog change
         * what the listener holds.
         */
        void onRepeatChanged(String repeatItem, int[] flags);

        void onRepeatDismissed(int[] flags);
    }

    public void setListener(RemindChoiceListener listener) {
        // Replaces any earlier listener; passing null makes the next dismiss or button tap throw
        // NullPointerException.
        this.listener = listener;
    }

    /**
     * The caller's array is kept as is, so taps on grid2 to grid9 write into it. A grid1 tap
     * replaces it with a new array.
     */
    public void setRepeatFlags(int[] repeatFlags) {
        this.repeatFlags = repeatFlags;
        setupViews();
    }

    @Override
    public void dismiss() {
        // Every dismissal notifies the listener, so setListener must be called before the popup
        // can close.
        listener.onRepeatDismissed(repeatFlags);
        // The listener runs before the base class closes the popup.
        super.dismiss();
    }

    /**
     * Walks the whole view tree recursively. The view whose text contains "提醒时间" is skipped, the
     * one equal to "正点提醒" is highlighted, and every other TextView is reset to the normal style.
     */
    public void applyTextStyle(View view) {
        // Groups are only descended into and never restyled. Leaf TextViews are matched by their
        // displayed text, not by ID, so changing a label in repeat_option_day changes which view
        // gets highlighted.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                applyTextStyle(child);
            }
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Returns only from this leaf, so the walk over sibling views continues.
            if (textView.getText().toString().contains("提醒时间")) {
                return;
            }
            if (textView.getText().toString().equals("正点提醒")) {
                textView.setTextColor(activity.getResources().getColor(R.color.color_FE3D40));
                view.setBackgroundResource(R.drawable.item_bg_red_style);
            } else {
                textView.setTextColor(activity.getResources().getColor(R.color.textview_default_color));
                view.setBackgroundResource(R.drawable.item_bg_nomal_style);
            }
        }
    }

    /**
     * Builds a comma-joined label of the selected options. If flag 0 is set, only item 0 is
     * reported. Flags at 1 and 3 give "item1,item3". With nothing selected, item 0 is used.
     */
    public void notifyChoice() {
        com.blankj.utilcode.util.LogUtils.e("RemindChoiceDialog", "update_choice:");
        // Labels are fetched again because only repeatFlags is stored; every index of repeatFlags
        // must exist in this array.
        String[] repeatItems = activity.getResources().getStringArray(R.array.repeat_option_day);
        // A set flag 0 overrides all other flags in the label, but those flags still pass through
        // unchanged in repeatFlags.
        if (repeatFlags[0] == 1) {
            listener.onRepeatChanged(repeatItems[0], repeatFlags);
            return;
        }
        // Starting from null lets the first selected label go in without a leading comma.
        String repeatString = null;
        for (int i = 0; i < repeatFlags.length; i++) {
            if (repeatFlags[i] == 1) {
                if (repeatString != null)
                    repeatString = repeatString + "," + repeatItems[i];
                else {
                    repeatString = repeatItems[i];
                }
            }
        }
        // Catches the case where no flag is set and repeatString is still null.
        if (EmptyUtils.isEmpty(repeatString)) {
            repeatString = repeatItems[0];
        }
        // The flags go out unchanged, even when the label fell back to item 0 because nothing was
        // set.
        listener.onRepeatChanged(repeatString, repeatFlags);
    }


    /**
     * Switches the text between the highlight color and the default color by comparing the current
     * color. The "不提醒" option never changes.
     */
    public final void toggleTextColor(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Matched by exact text, so this option is skipped only while its label reads exactly
            // that.
            if (textView.getText().toString().equals("不提醒")) {
                return;
            }
            // Compares resolved color values, so any text color other than the highlight,
            // including the default, turns into the highlight.
            if (textView.getCurrentTextColor() == activity.getResources().getColor(R.color.color_FE3D40)) {
                textView.setTextColor(activity.getResources().getColor(R.color.textview_default_color));
            } else {
                textView.setTextColor(activity.getResources().getColor(R.color.color_FE3D40));
            }
        }
    }
}
