/*
 * Inflates or wraps include_section_thirteen without looking up any children. inflate inflates
 * detached, may add the root to a parent, and hands it to bind, which only checks the root for
 * null and casts it to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarevex.purecalendar.R;

/**
 * Binds the in13 section of AlmanacModernBinding; only its LinearLayout root is kept.
 */
public final class SectionThirteenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public SectionThirteenBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionThirteenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionThirteenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_section_thirteen, parent, false);
        if (attachToParent) {
            // The root joins the parent before bind runs, so it stays attached even if bind
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionThirteenBinding bind(@NonNull View rootView) {
        // With no id lookups, this null check and the cast below are the only ways bind can fail;
        // the NPE message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws a ClassCastException when the layout root is not a LinearLayout.
        return new SectionThirteenBinding((LinearLayout) rootView);
    }
}
