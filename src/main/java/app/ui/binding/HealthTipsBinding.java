/*
 * Binds the activity_health_tips layout, which has a linear content container and an included
 * title block wrapped in its own ToolbarTitleBinding. The inflate helpers build the view tree and
 * bind it in one step, so callers get either a ready binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binding for R.layout.activity_health_tips
 */
public final class HealthTipsBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout llContent;
    public final ToolbarTitleBinding tips;

    public HealthTipsBinding(LinearLayout root, LinearLayout llContent, ToolbarTitleBinding tips) {
        this.root = root;
        this.llContent = llContent;
        this.tips = tips;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static HealthTipsBinding bind(View rootView) {
        int id;

        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            // The include is looked up under the id tt and then passed to
            // ToolbarTitleBinding.bind, whose own failures propagate unchanged.
            id = R.id.tt;
            View tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }
            ToolbarTitleBinding tipsBinding = ToolbarTitleBinding.bind(tips);

            return new HealthTipsBinding((LinearLayout) rootView, llContent, tipsBinding);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static HealthTipsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false, so the parent only supplies layout params, then adds the
     * view itself when asked. In that case parent must be non-null, or addView throws a
     * NullPointerException.
     */
    public static HealthTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_health_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
