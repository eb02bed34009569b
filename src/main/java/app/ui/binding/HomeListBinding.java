/*
 * Wraps a LinearLayout root that holds a RecyclerView and an ImageView, exposing them as final
 * fields. bind is the only factory shown; it finds both children by id and fails with the missing
 * id's resource name if either is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

public final class HomeListBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final ImageView titleLayout;

    public HomeListBinding(LinearLayout root, LinearLayout container, RecyclerView recyclerView,
                            ImageView gjButton) {
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleLayout = gjButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static HomeListBinding bind(View rootView) {
        int id;
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even before the missing-view checks.
        LinearLayout mainContainer = (LinearLayout) rootView;

        missingId: {
            id = R.id.rv_home2;

            RecyclerView mrv = ViewBindings.findChildViewById(rootView, id);
            if (mrv == null) {
                break missingId;
            }

            id = R.id.tv_gj_btn;
            ImageView tvGjBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvGjBtn == null) {
                break missingId;
            }
            // The same root object is passed as both root and container, and the ImageView found
            // under tv_gj_btn is stored in titleLayout.
            return new HomeListBinding(mainContainer, mainContainer, mrv, tvGjBtn);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
