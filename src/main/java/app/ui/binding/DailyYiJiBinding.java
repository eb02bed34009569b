/*
 * Holds typed references to the six child views of a layout whose root is a LinearLayout, found
 * once by id so callers can use each child without repeating lookups. The static bind method
 * resolves every child id in a fixed order, and only when all are found does it build an instance
 * whose final fields stay fixed afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

public final class DailyYiJiBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView iconJi;
    public final ImageView iconYi;
    public final View lineCenter;
    public final LinearLayout llMeiriyiji;
    public final TextView tvJiThings;
    public final TextView tvYiThings;

    public DailyYiJiBinding(LinearLayout root, ImageView iconJi, ImageView iconYi,
            View lineCenter, LinearLayout llMeiriyiji, TextView tvJiThings, TextView tvYiThings) {
        this.root = root;
        this.iconJi = iconJi;
        this.iconYi = iconYi;
        this.lineCenter = lineCenter;
        this.llMeiriyiji = llMeiriyiji;
        this.tvJiThings = tvJiThings;
        this.tvYiThings = tvYiThings;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Each required child is looked up by id in turn, and the first lookup that returns null
     * leaves the labeled block early, so the constructor only receives non-null views. Because id
     * always holds the last id tried, the throw below can name the missing view. For example, a
     * layout without tv_ji_things fails with that resource name after the four earlier lookups
     * succeed.
     */
    public static DailyYiJiBinding bind(View rootView) {
        int id;

        missingId: {
            id = R.id.iv_ji;
            ImageView iconJi = ViewBindings.findChildViewById(rootView, id);
            if (iconJi == null) {
                break missingId;
            }

            id = R.id.iv_yi;
            ImageView iconYi = ViewBindings.findChildViewById(rootView, id);
            if (iconYi == null) {
                break missingId;
            }

            id = R.id.line_center;
            View lineCenter = ViewBindings.findChildViewById(rootView, id);
            if (lineCenter == null) {
                break missingId;
            }

            id = R.id.ll_meiriyiji;
            LinearLayout llMeiriyiji = ViewBindings.findChildViewById(rootView, id);
            if (llMeiriyiji == null) {
                break missingId;
            }

            id = R.id.tv_ji_things;
            TextView tvJiThings = ViewBindings.findChildViewById(rootView, id);
            if (tvJiThings == null) {
                break missingId;
            }

            id = R.id.tv_yi_things;
            TextView tvYiThings = ViewBindings.findChildViewById(rootView, id);
            if (tvYiThings == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with ClassCastException instead of the missing-view error.
            return new DailyYiJiBinding((LinearLayout) rootView, iconJi, iconYi, lineCenter,
                    llMeiriyiji, tvJiThings, tvYiThings);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
