/*
 * Wraps include_included_hour, a back image plus a title text view. inflate builds it detached,
 * optionally adds it to a parent, then calls bind. bind resolves the two children under the given
 * root and builds the holder. LingQianBinding.bind passes the view it finds under included_toolbar
 * straight to bind here, so a failure in this class surfaces while that screen is being bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds the tt title bar of ActivityHourJixiongBinding and HourYijiBinding: back button and title.
 */
public final class IncludedHourBinding implements ViewBinding {
    /**
     * Must be a LinearLayout; the cast in bind throws ClassCastException for any other root type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleView;

    public IncludedHourBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedHourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedHourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind always receives this layout's root. addView then
        // attaches it only when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.include_included_hour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedHourBinding bind(@NonNull View rootView) {
        // Set just before each lookup so that a break leaves the failing ID here. back_button is
        // checked first, then title_view.
        int id;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Both children are non-null here, since each failed lookup already left the block.
            return new IncludedHourBinding((LinearLayout) rootView, backButton, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
