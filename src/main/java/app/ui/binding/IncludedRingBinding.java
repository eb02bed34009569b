/*
 * Wraps include_included_ring, a title bar with a back image, a confirm text and a title. inflate
 * creates the tree detached and attaches it only when asked, then calls bind. bind searches for
 * the three children in a fixed order and builds the holder. A missing child stops the search and
 * is reported by its resource name.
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
 * Binds the tt title bar of ActivityCustomRingBinding: back button, title and confirm text.
 */
public final class IncludedRingBinding implements ViewBinding {
    /**
     * Must be a LinearLayout, because bind casts the root unconditionally.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    public IncludedRingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedRingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedRingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching, so the root passed to bind is the
        // layout's own. The manual addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.include_included_ring, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedRingBinding bind(@NonNull View rootView) {
        // The lookups run in the order iv_back, tv_ok, tv_title. If tv_ok and tv_title are both
        // absent, only tv_ok is named, because the search stops at the first miss.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's order (back, confirm, title), not the lookup
            // order of any other class.
            return new IncludedRingBinding((LinearLayout) rootView, ivBack, tvOk, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
