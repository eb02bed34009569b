/*
 * Turns the include_extra_panel layout into typed view references. inflate builds the tree without
 * attaching it, adds it to a parent only when asked, then passes the new root to bind. bind looks
 * up the close icon and the tips row and fails fast if either is absent. The resulting object
 * holds only the views it found and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds the ex include of CalendarFragmentBinding (its tipsBar): a tips row with a close button.
 */
public final class ExtraPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout tipsLayout;

    public ExtraPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout tipsLayout) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tipsLayout = tipsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExtraPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExtraPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater take its layout params without
        // attaching. Attaching is then done by hand, so bind always runs on the new root.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.include_extra_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExtraPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to the view just
        // tried, so the exception names that view. For example, a missing tips_layout leaves id at
        // R.id.tips_layout.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tips_layout;
            LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipsLayout == null) {
                break missingId;
            }

            // The root itself is cast, so bind throws ClassCastException when handed a root that
            // is not a LinearLayout.
            return new ExtraPanelBinding((LinearLayout) rootView, ivClose, tipsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
