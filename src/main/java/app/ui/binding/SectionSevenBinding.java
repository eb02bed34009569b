/*
 * Inflates or wraps include_section_seven without finding any child views. inflate inflates
 * detached, may add the root to a parent, and hands it to bind, which only null-checks the root
 * and casts it.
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
 * Binds the in7 section of AlmanacModernBinding; only its LinearLayout root is kept.
 */
public final class SectionSevenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public SectionSevenBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionSevenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionSevenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_section_seven, parent, false);
        if (attachToParent) {
            // Adding the view before bind means a later bind exception leaves it in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionSevenBinding bind(@NonNull View rootView) {
        // bind does no id lookups, so this check and the cast below are its only failure points;
        // the NPE is thrown with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout fails here with a ClassCastException.
        return new SectionSevenBinding((LinearLayout) rootView);
    }
}
