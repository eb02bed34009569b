/*
 * Wraps the festival screen's view tree in final fields so callers can use the views without
 * casting or searching. inflate creates the tree from activity_festival, and bind resolves the
 * five required children in declaration order. The title bar is an include, so it is wrapped in
 * its own TitleBarBinding rather than kept as a plain view. Any missing view stops binding with a
 * NullPointerException, and no partly built object is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds R.layout.activity_festival, one festival's countdown and date; the title bar is
 * include_title_bar.
 */
public final class FestivalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLunar;

    public FestivalBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar,
            @NonNull LinearLayout llDate, @NonNull TextView tvCountdown, @NonNull TextView tvDate,
            @NonNull TextView tvLunar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.llDate = llDate;
        this.tvCountdown = tvCountdown;
        this.tvDate = tvDate;
        this.tvLunar = tvLunar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FestivalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FestivalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false only borrows its layout params. The explicit
        // addView afterwards needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_festival, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view that is missing, in field order.
     */
    @NonNull
    public static FestivalBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, so breaking out reports the right
        // view. If tv_countdown is missing, the code never reaches tv_date and the message names
        // tv_countdown.
        missingId: {
            id = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // TitleBarBinding.bind runs as soon as the include is found, before ll_date and the
            // remaining lookups.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = R.id.ll_date;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.tv_countdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_lunar;
            TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
            if (tvLunar == null) {
                break missingId;
            }

            return new FestivalBinding((LinearLayout) rootView, binding_titleBar, llDate,
                    tvCountdown, tvDate, tvLunar);
        }
        // The label and this String can both be named missingId, because Java keeps labels in a
        // separate namespace. getResourceName gives the full package:type/entry name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
