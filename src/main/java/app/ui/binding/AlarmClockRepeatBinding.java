/*
 * Binds the fragment_alarmclock_repet layout, whose root is a NestedScrollView, to typed fields.
 * The inflate overloads create the layout and always finish in bind. Bind fetches nine child views
 * one after another, stops at the first id that does not resolve, and reports that id in a
 * NullPointerException. A successful bind returns an object whose final fields never change
 * afterwards, so a new binding is needed for each new view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlarmClockRepeatBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Field names follow the view ids: etTips is et_tips, llChoice is ll_choic and tvChoice is
     * tv_choic.
     */
    @NonNull
    public final EditText etTips;

    @NonNull
    public final LinearLayout llChoice;

    @NonNull
    public final RelativeLayout rlPeriod;

    @NonNull
    public final RelativeLayout rlStart;

    /**
     * The RecyclerView with id rv_clock. The binding only holds the reference; setting an adapter
     * or layout manager is up to the caller.
     */
    @NonNull
    public final RecyclerView rvClock;

    @NonNull
    public final Switch switchShake;

    @NonNull
    public final TextView tvChoice;

    @NonNull
    public final TextView tvPeriod;

    @NonNull
    public final TextView tvStart;

    /**
     * Assigns the arguments straight to the fields without null checks. Callers that skip bind
     * must themselves pass views taken from the same tree.
     */
    public AlarmClockRepeatBinding(@NonNull NestedScrollView rootView, @NonNull EditText etTips,
            @NonNull LinearLayout llChoice, @NonNull RelativeLayout rlPeriod,
            @NonNull RelativeLayout rlStart, @NonNull RecyclerView rvClock,
            @NonNull Switch switchShake, @NonNull TextView tvChoice, @NonNull TextView tvPeriod,
            @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.etTips = etTips;
        this.llChoice = llChoice;
        this.rlPeriod = rlPeriod;
        this.rlStart = rlStart;
        this.rvClock = rvClock;
        this.switchShake = switchShake;
        this.tvChoice = tvChoice;
        this.tvPeriod = tvPeriod;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmClockRepeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmClockRepeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, but false keeps the return value as the inflated
        // NestedScrollView, which bind needs for its cast.
        View root = inflater.inflate(R.layout.fragment_alarmclock_repet, parent, false);
        // Attaching is optional and comes after inflation. A true flag with a null parent fails at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlarmClockRepeatBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        // Lookup order sets which id is reported: with both rl_period and tv_start absent, the
        // message names rl_period, since that check comes first.
        missingId: {
            id = R.id.et_tips;
            EditText etTips = ViewBindings.findChildViewById(rootView, id);
            if (etTips == null) {
                break missingId;
            }

            id = R.id.ll_choic;
            LinearLayout llChoice = ViewBindings.findChildViewById(rootView, id);
            if (llChoice == null) {
                break missingId;
            }

            id = R.id.rl_period;
            RelativeLayout rlPeriod = ViewBindings.findChildViewById(rootView, id);
            if (rlPeriod == null) {
                break missingId;
            }

            id = R.id.rl_start;
            RelativeLayout rlStart = ViewBindings.findChildViewById(rootView, id);
            if (rlStart == null) {
                break missingId;
            }

            id = R.id.rv_clock;
            RecyclerView rvClock = ViewBindings.findChildViewById(rootView, id);
            if (rvClock == null) {
                break missingId;
            }

            id = R.id.switch_shake;
            Switch switchShake = ViewBindings.findChildViewById(rootView, id);
            if (switchShake == null) {
                break missingId;
            }

            id = R.id.tv_choic;
            TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
            if (tvChoice == null) {
                break missingId;
            }

            id = R.id.tv_period;
            TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriod == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast fails with ClassCastException
            // if the root is some other ViewGroup.
            return new AlarmClockRepeatBinding((NestedScrollView) rootView, etTips, llChoice, rlPeriod, rlStart, rvClock, switchShake, tvChoice, tvPeriod, tvStart);
        }
        // id still holds the value set by the failing step, and that value is turned into a
        // readable resource name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
