/*
 * Binds a RelativeLayout-rooted block holding two ImageViews, a TextView and a RecyclerView. bind
 * finds them by id in a fixed order and throws a NullPointerException naming the first missing
 * one. getRoot returns the view passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JiriListBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView cJiriButton;

    public final TextView jiriGoMore;

    /**
     * Bound from rv_jiri; the constructor calls this argument jiriList while the field is
     * recyclerView.
     */
    public final RecyclerView recyclerView;

    public final ImageView jiriToggle;

    /**
     * cJiriButton and jiriToggle are both ImageViews, at the first and last positions. Swapping
     * them still compiles, so keep them in this order.
     */
    public JiriListBinding(RelativeLayout rootView,
                           ImageView cJiriButton,
                           TextView jiriGoMore,
                           RecyclerView jiriList,
                           ImageView jiriToggle) {
        this.rootView = rootView;
        this.cJiriButton = cJiriButton;
        this.jiriGoMore = jiriGoMore;
        this.recyclerView = jiriList;
        this.jiriToggle = jiriToggle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static JiriListBinding bind(View view) {
        int id;

        id = R.id.btn_c_jiri;
        ImageView cJiriButton = ViewBindings.findChildViewById(view, id);
        if (cJiriButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.btn_jiri_go_more;
        TextView jiriGoMore = ViewBindings.findChildViewById(view, id);
        if (jiriGoMore == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.rv_jiri;
        RecyclerView jiriList = ViewBindings.findChildViewById(view, id);
        if (jiriList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The id tvn_jiri_btn is read as an ImageView, so the layout must declare an ImageView or
        // a subclass there.
        id = R.id.tvn_jiri_btn;
        ImageView jiriToggle = ViewBindings.findChildViewById(view, id);
        if (jiriToggle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root is cast to RelativeLayout only after all four children are found.
        return new JiriListBinding((RelativeLayout) view,
                cJiriButton, jiriGoMore, jiriList, jiriToggle);
    }
}
