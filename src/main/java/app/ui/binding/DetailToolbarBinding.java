/*
 * Binds a Toolbar-rooted layout. It first finds an included date header and hands that view to
 * DateHeaderBinding.bind, then finds a back icon and three TextViews, raising a
 * NullPointerException that names any missing id. The nested binding is built before the later
 * lookups, so errors inside the include surface first. rootView and toolbar end up as the same
 * Toolbar object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailToolbarBinding implements ViewBinding {
    public final Toolbar rootView;

    /**
     * Nested binding for the view with id date; that included view must be a LinearLayout, because
     * DateHeaderBinding.bind casts it.
     */
    public final DateHeaderBinding dateInclude;

    public final ImageView backIcon;

    public final Toolbar toolbar;

    public final TextView backToDetail;

    public final TextView openClose;

    public final TextView title;

    public DetailToolbarBinding(Toolbar rootView,
                                DateHeaderBinding dateInclude,
                                ImageView backIcon,
                                Toolbar toolbar,
                                TextView backToDetail,
                                TextView openClose,
                                TextView title) {
        this.rootView = rootView;
        this.dateInclude = dateInclude;
        this.backIcon = backIcon;
        this.toolbar = toolbar;
        this.backToDetail = backToDetail;
        this.openClose = openClose;
        this.title = title;
    }

    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    public static DetailToolbarBinding bind(View view) {
        int id;

        id = R.id.date;
        // Read as a plain View, because only the nested bind needs the concrete type.
        View dateIncluded = ViewBindings.findChildViewById(view, id);
        if (dateIncluded == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Any failure here, such as a missing tv_date1 or tv_date2 or a root that is not a
        // LinearLayout, propagates out of this bind unchanged.
        DateHeaderBinding dateInclude = DateHeaderBinding.bind(dateIncluded);

        id = R.id.iv_back;
        ImageView backIcon = ViewBindings.findChildViewById(view, id);
        if (backIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // Not a lookup: the bound view itself is cast, so the root must be a Toolbar, and the cast
        // happens before the remaining TextViews are searched.
        Toolbar toolbar = (Toolbar) view;

        id = R.id.tv_back_to_detail;
        TextView backToDetail = ViewBindings.findChildViewById(view, id);
        if (backToDetail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_open_close;
        TextView openClose = ViewBindings.findChildViewById(view, id);
        if (openClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        return new DetailToolbarBinding((Toolbar) view,
                dateInclude,
                backIcon,
                toolbar,
                backToDetail,
                openClose,
                title);
    }
}
