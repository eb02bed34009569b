/*
 * Wraps include_included_feedback, a title bar with a back image and a title label. inflate builds
 * the tree detached, attaches it only when asked, and then calls bind. bind finds both children
 * under the root and stores them with the root. bind is also the entry point when this layout was
 * already inflated as part of a larger screen.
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
 * Binds the tt title bar of ActivityFeedbackBinding: back button and title.
 */
public final class IncludedFeedbackBinding implements ViewBinding {
    /**
     * Must be a LinearLayout, because bind casts the root without checking its type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleLabel;

    public IncludedFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView titleLabel) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleLabel = titleLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps the returned root as this layout's
        // own root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.include_included_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedFeedbackBinding bind(@NonNull View rootView) {
        // Tracks the ID being searched so the exception after the labelled block can name it.
        // back_button is checked before title_label, so when both are missing only back_button is
        // reported.
        int id;
        missingId: {
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.title_label;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded, so the holder never stores a null view.
            return new IncludedFeedbackBinding((LinearLayout) rootView, backButton, titleLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
