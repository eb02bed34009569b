/*
 * Binds a LinearLayout-rooted screen made of a toolbar with a back icon and a title, plus three
 * gua TextViews. It finds each child by id and throws a NullPointerException naming the first
 * missing one. container is the root itself, cast rather than looked up, so container and rootView
 * hold one object. There is no inflate method, so callers pass a view that has already been
 * inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuaDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView backIcon;

    /**
     * Found by the id toolbar among the root's descendants, whereas in DetailToolbarBinding the
     * Toolbar is the root.
     */
    public final Toolbar toolbar;

    public final LinearLayout container;

    public final TextView title;

    public final TextView guaDesc;

    public final TextView guaQian;

    public final TextView guaTitle;

    /**
     * The constructor's order (rootView, container, backIcon, toolbar, guaDesc, guaQian, guaTitle,
     * title) differs from the field order. The four trailing TextView parameters share a type, so
     * swapping any two compiles and binds the wrong views.
     */
    public GuaDetailBinding(LinearLayout rootView,
                            LinearLayout container,
                            ImageView backIcon,
                            Toolbar toolbar,
                            TextView guaDesc,
                            TextView guaQian,
                            TextView guaTitle,
                            TextView title) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.toolbar = toolbar;
        this.container = container;
        this.title = title;
        this.guaDesc = guaDesc;
        this.guaQian = guaQian;
        this.guaTitle = guaTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GuaDetailBinding bind(View view) {
        int id;

        // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
        // even when all children exist.
        LinearLayout container = (LinearLayout) view;

        id = R.id.iv_back;
        ImageView backIcon = ViewBindings.findChildViewById(view, id);
        if (backIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_gua_desc;
        TextView guaDesc = ViewBindings.findChildViewById(view, id);
        if (guaDesc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_gua_qian;
        TextView guaQian = ViewBindings.findChildViewById(view, id);
        if (guaQian == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_gua_title;
        TextView guaTitle = ViewBindings.findChildViewById(view, id);
        if (guaTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_title;
        // The back icon and title are searched under the whole root, so iv_back and tv_title are
        // found whether they sit inside the toolbar or elsewhere in the layout.
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        return new GuaDetailBinding((LinearLayout) view,
                container, backIcon, toolbar,
                guaDesc, guaQian, guaTitle, title);
    }
}
