/*
 * Binds a LinearLayout root that contains two included layouts, each wrapped in its own binding
 * class. Callers reach the inner views through those nested bindings rather than through direct
 * fields. bind resolves both includes in order and fails with the resource name of the first one
 * it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

public final class ShiChenBinding implements ViewBinding {
    public final LinearLayout root;
    public final ShichenPanelBinding shichen;
    public final ItemShichenBinding shichenC;

    public ShiChenBinding(LinearLayout root, ShichenPanelBinding shichen, ItemShichenBinding shichenC) {
        this.root = root;
        this.shichen = shichen;
        this.shichenC = shichenC;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ShiChenBinding bind(View rootView) {
        int id;

        // Each include is found by id and then handed to its own bind. An exception thrown inside
        // a nested bind propagates from this method before any later include is checked.
        missingId: {
            id = R.id.shichen;
            View shichen = ViewBindings.findChildViewById(rootView, id);
            if (shichen == null) {
                break missingId;
            }
            ShichenPanelBinding shichenBinding = ShichenPanelBinding.bind(shichen);

            id = R.id.shichen_c;
            View shichenC = ViewBindings.findChildViewById(rootView, id);
            if (shichenC == null) {
                break missingId;
            }
            ItemShichenBinding shichenCBinding = ItemShichenBinding.bind(shichenC);

            // The root is cast to LinearLayout here, so a different root type throws
            // ClassCastException even after both includes were found.
            return new ShiChenBinding((LinearLayout) rootView, shichenBinding, shichenCBinding);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
