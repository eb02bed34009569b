/*
 * Holds typed references to the views of the fragment_alarmclock_normal layout so callers need not
 * look each one up. Either inflate overload builds the layout and passes its root to bind. Bind
 * looks up nine child views by id in a fixed order and wraps them with the root, or throws on the
 * first one that is absent. The root must be a ScrollView, because bind casts it. All fields are
 * final and set only in the constructor, so a binding keeps pointing at the view tree it was built
 * from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.remind.PickerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlarmClockNormalBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    /**
     * Holds the EditText found under id et_tips. The field name differs from the id, so search by
     * the id when tracing it in the layout.
     */
    @NonNull
    public final EditText remark;

    /**
     * The PickerView with id hour_pv; minute holds the one with id minute_pv.
     */
    @NonNull
    public final PickerView hour;

    @NonNull
    public final LinearLayout llChoice;

    @NonNull
    public final LinearLayout llRepeat;

    @NonNull
    public final PickerView minute;

    /**
     * The Switch found under id switch_shake.
     */
    @NonNull
    public final Switch tagEnable;

    /**
     * hint, ringtoneType and repeatType hold the TextViews with ids tv_after, tv_choic and
     * tv_repet, in that order.
     */
    @NonNull
    public final TextView hint;

    @NonNull
    public final TextView ringtoneType;

    @NonNull
    public final TextView repeatType;

    /**
     * Stores each view as given, with no checks; only bind guarantees they are all non-null. The
     * argument order must line up with the assignments below: etTips goes to remark, switchShake
     * to tagEnable and tvAfter to hint.
     */
    public AlarmClockNormalBinding(@NonNull ScrollView rootView, @NonNull EditText etTips,
            @NonNull PickerView hourPicker, @NonNull LinearLayout llChoice,
            @NonNull LinearLayout llRepeat, @NonNull PickerView minutePicker,
            @NonNull Switch switchShake, @NonNull TextView tvAfter, @NonNull TextView tvChoice,
            @NonNull TextView tvRepeat) {
        this.rootView = rootView;
        this.remark = etTips;
        this.hour = hourPicker;
        this.llChoice = llChoice;
        this.llRepeat = llRepeat;
        this.minute = minutePicker;
        this.tagEnable = switchShake;
        this.hint = tvAfter;
        this.ringtoneType = tvChoice;
        this.repeatType = tvRepeat;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmClockNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmClockNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater use the parent for the root's
        // layout parameters and still return the layout's own root. Attaching is then done by
        // hand, so bind always receives the ScrollView and not the parent.
        View root = inflater.inflate(R.layout.fragment_alarmclock_normal, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmClockNormalBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        // Each step sets id before its lookup, so after a break id still names the view that was
        // not found. If et_tips is absent, the error names et_tips even when later views are
        // missing too.
        missingId: {
            id = R.id.et_tips;
            EditText etTips = ViewBindings.findChildViewById(rootView, id);
            if (etTips == null) {
                break missingId;
            }

            id = R.id.hour_pv;
            PickerView hourPicker = ViewBindings.findChildViewById(rootView, id);
            if (hourPicker == null) {
                break missingId;
            }

            id = R.id.ll_choic;
            LinearLayout llChoice = ViewBindings.findChildViewById(rootView, id);
            if (llChoice == null) {
                break missingId;
            }

            id = R.id.ll_repet;
            LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
            if (llRepeat == null) {
                break missingId;
            }

            id = R.id.minute_pv;
            PickerView minutePicker = ViewBindings.findChildViewById(rootView, id);
            if (minutePicker == null) {
                break missingId;
            }

            id = R.id.switch_shake;
            Switch switchShake = ViewBindings.findChildViewById(rootView, id);
            if (switchShake == null) {
                break missingId;
            }

            id = R.id.tv_after;
            TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
            if (tvAfter == null) {
                break missingId;
            }

            id = R.id.tv_choic;
            TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
            if (tvChoice == null) {
                break missingId;
            }

            id = R.id.tv_repet;
            TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeat == null) {
                break missingId;
            }

            // All nine views were found. The cast throws ClassCastException if the layout root is
            // not a ScrollView.
            return new AlarmClockNormalBinding((ScrollView) rootView, etTips, hourPicker, llChoice, llRepeat, minutePicker, switchShake, tvAfter, tvChoice, tvRepeat);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
