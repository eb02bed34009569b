/*
 * Wraps the views of the activity_custom_ring layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves the rv_rings list and the tt child, and wraps tt through IncludedRingBinding.bind.
 * If a child cannot be found, it throws a NullPointerException naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCustomRingBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView ringList;
    /**
     * Binding produced by IncludedRingBinding.bind for the view found under id tt.
     */
    public final IncludedRingBinding includedRing;

    public ActivityCustomRingBinding(LinearLayout root, RecyclerView ringList, IncludedRingBinding includedRing) {
        this.root = root;
        this.ringList = ringList;
        this.includedRing = includedRing;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityCustomRingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCustomRingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, so inflate returns the new root itself rather than the
        // parent, and attaching is done by hand afterwards. Passing attachToParent true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_custom_ring, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCustomRingBinding bind(View rootView) {
        int id = R.id.rv_rings;
        RecyclerView ringList = ViewBindings.findChildViewById(rootView, id);
        if (ringList != null) {
            id = R.id.tt;
            View ring = ViewBindings.findChildViewById(rootView, id);
            if (ring != null) {
                IncludedRingBinding ringBinding = IncludedRingBinding.bind(ring);
                return new ActivityCustomRingBinding((LinearLayout) rootView, ringList,
                        ringBinding);
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its full
        // resource name for the message, and throws Resources.NotFoundException if the id is
        // unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
