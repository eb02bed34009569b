/*
 * Binds one row whose root is a LinearLayout holding an icon and five text views under
 * item_shichen ids. Only bind is provided, so the row view must already be inflated when it is
 * handed in. bind looks the six children up in order and breaks out of a labelled block at the
 * first miss, so the single throw names that id. It casts the root only after all six are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShichenBinding implements ViewBinding {
    /**
     * root and rootLayout are the same LinearLayout; the constructor receives the one cast result
     * twice.
     */
    public final LinearLayout root;
    public final ImageView jixiongIcon;
    public final TextView csText;
    public final TextView fxText;
    public final TextView shishenText;
    public final TextView timesText;
    public final TextView xsText;
    public final LinearLayout rootLayout;

    /**
     * Field and parameter order are coupled to the argument list in bind. Five parameters are
     * TextView, so a swap among them still compiles but fills the wrong fields.
     */
    public ItemShichenBinding(LinearLayout root, ImageView jixiongIcon, TextView csText, TextView fxText,
            TextView shishenText, TextView timesText, TextView xsText, LinearLayout rootLayout) {
        this.root = root;
        this.jixiongIcon = jixiongIcon;
        this.csText = csText;
        this.fxText = fxText;
        this.shishenText = shishenText;
        this.timesText = timesText;
        this.xsText = xsText;
        this.rootLayout = rootLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No inflate methods exist here, so the caller supplies an already inflated row view.
     */
    public static ItemShichenBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.item_shichen_iv_jx;
            ImageView jixiongIcon = ViewBindings.findChildViewById(rootView, id);
            if (jixiongIcon == null) {
                break missingId;
            }

            id = R.id.item_shichen_tv_cs;
            TextView csText = ViewBindings.findChildViewById(rootView, id);
            if (csText == null) {
                break missingId;
            }

            id = R.id.item_shichen_tv_fx;
            TextView fxText = ViewBindings.findChildViewById(rootView, id);
            if (fxText == null) {
                break missingId;
            }

            id = R.id.item_shichen_tv_shishen;
            TextView shishenText = ViewBindings.findChildViewById(rootView, id);
            if (shishenText == null) {
                break missingId;
            }

            id = R.id.item_shichen_tv_times;
            TextView timesText = ViewBindings.findChildViewById(rootView, id);
            if (timesText == null) {
                break missingId;
            }

            id = R.id.item_shichen_tv_xs;
            TextView xsText = ViewBindings.findChildViewById(rootView, id);
            if (xsText == null) {
                break missingId;
            }

            // Cast only after all six lookups succeed, so a row whose top-level view is not a
            // LinearLayout throws ClassCastException rather than the missing-view message.
            LinearLayout rootLayout = (LinearLayout) rootView;
            return new ItemShichenBinding(rootLayout, jixiongIcon, csText, fxText, shishenText,
                    timesText, xsText, rootLayout);
        }
        // id keeps the last id tried. For example, a row missing item_shichen_tv_times but holding
        // the four views before it reports item_shichen_tv_times.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
