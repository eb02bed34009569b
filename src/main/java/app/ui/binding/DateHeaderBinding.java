/*
 * Wraps a LinearLayout root holding two TextViews, which bind finds through the ids tv_date1 and
 * tv_date2; a missing one raises a NullPointerException naming its id. The root is stored twice,
 * as rootView and as container. DetailToolbarBinding calls bind on the view it finds for its own
 * date include.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DateHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Same object as rootView, cast from the bound view rather than looked up among its children.
     */
    public final LinearLayout container;

    public final TextView date1;

    public final TextView date2;

    public DateHeaderBinding(LinearLayout rootView,
                             LinearLayout container,
                             TextView date1,
                             TextView date2) {
        this.rootView = rootView;
        this.container = container;
        this.date1 = date1;
        this.date2 = date2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DateHeaderBinding bind(View view) {
        int id;

        // This cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when both TextViews exist.
        LinearLayout container = (LinearLayout) view;

        id = R.id.tv_date1;
        TextView date1 = ViewBindings.findChildViewById(view, id);
        if (date1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_date2;
        TextView date2 = ViewBindings.findChildViewById(view, id);
        if (date2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        return new DateHeaderBinding((LinearLayout) view,
                container,
                date1,
                date2);
    }
}
