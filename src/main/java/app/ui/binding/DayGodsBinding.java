/*
 * Gathers the five LinearLayout rows and seven TextViews of a single layout into final fields, so
 * display code can fill and show them without calling findViewById again. bind is the only
 * factory. It checks every id before it builds the object, so a DayGodsBinding never exists with a
 * null child. getRoot returns the LinearLayout passed in as the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

public final class DayGodsBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout emptyWu;
    public final LinearLayout everyGod;
    public final LinearLayout guishen;
    public final LinearLayout shengmen;
    public final LinearLayout yangGuishen;
    public final TextView tvEmptyWu;
    public final TextView tvFuGod;
    public final TextView tvShengmen;
    public final TextView tvXiGod;
    public final TextView tvYangGod;
    public final TextView tvYangYangGod;
    public final TextView tvYingShengmen;

    public DayGodsBinding(LinearLayout root, LinearLayout emptyWu, LinearLayout everyGod,
            LinearLayout guishen, LinearLayout shengmen, LinearLayout yangGuishen, TextView tvEmptyWu,
            TextView tvFuGod, TextView tvShengmen, TextView tvXiGod, TextView tvYangGod,
            TextView tvYangYangGod, TextView tvYingShengmen) {
        this.root = root;
        this.emptyWu = emptyWu;
        this.everyGod = everyGod;
        this.guishen = guishen;
        this.shengmen = shengmen;
        this.yangGuishen = yangGuishen;
        this.tvEmptyWu = tvEmptyWu;
        this.tvFuGod = tvFuGod;
        this.tvShengmen = tvShengmen;
        this.tvXiGod = tvXiGod;
        this.tvYangGod = tvYangGod;
        this.tvYangYangGod = tvYangYangGod;
        this.tvYingShengmen = tvYingShengmen;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Performs twelve lookups inside the labeled block, and each null result breaks straight to
     * the throw, skipping the remaining lookups and the constructor. The local id is overwritten
     * before each lookup, so it always identifies the view that was missing when the block is left
     * early.
     */
    public static DayGodsBinding bind(View rootView) {
        int id;
        missingId: {
            // The lookups run in field declaration order. That order only decides which id gets
            // reported when several are absent, because the first miss stops the search.
            id = R.id.ll_empty_wu;
            // findChildViewById is generic, so its result is cast to LinearLayout when assigned. A
            // view of another type under this id throws ClassCastException rather than breaking
            // out.
            LinearLayout emptyWu = ViewBindings.findChildViewById(rootView, id);
            if (emptyWu == null) {
                break missingId;
            }

            id = R.id.ll_every_god;
            LinearLayout everyGod = ViewBindings.findChildViewById(rootView, id);
            if (everyGod == null) {
                break missingId;
            }

            id = R.id.ll_guishen;
            LinearLayout guishen = ViewBindings.findChildViewById(rootView, id);
            if (guishen == null) {
                break missingId;
            }

            id = R.id.ll_shengmen;
            LinearLayout shengmen = ViewBindings.findChildViewById(rootView, id);
            if (shengmen == null) {
                break missingId;
            }

            id = R.id.ll_yang_guishen;
            LinearLayout yangGuishen = ViewBindings.findChildViewById(rootView, id);
            if (yangGuishen == null) {
                break missingId;
            }

            id = R.id.tv_empty_wu;
            TextView tvEmptyWu = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyWu == null) {
                break missingId;
            }

            id = R.id.tv_fu_god;
            TextView tvFuGod = ViewBindings.findChildViewById(rootView, id);
            if (tvFuGod == null) {
                break missingId;
            }

            id = R.id.tv_shengmen;
            TextView tvShengmen = ViewBindings.findChildViewById(rootView, id);
            if (tvShengmen == null) {
                break missingId;
            }

            id = R.id.tv_xi_god;
            TextView tvXiGod = ViewBindings.findChildViewById(rootView, id);
            if (tvXiGod == null) {
                break missingId;
            }

            id = R.id.tv_yang_god;
            TextView tvYangGod = ViewBindings.findChildViewById(rootView, id);
            if (tvYangGod == null) {
                break missingId;
            }

            id = R.id.tv_yang_yang_god;
            TextView tvYangYangGod = ViewBindings.findChildViewById(rootView, id);
            if (tvYangYangGod == null) {
                break missingId;
            }

            id = R.id.tv_ying_shengmen;
            TextView tvYingShengmen = ViewBindings.findChildViewById(rootView, id);
            if (tvYingShengmen == null) {
                break missingId;
            }

            // The constructor arguments must stay in the same order as its parameters. Seven of
            // them are TextViews, so swapping two would still compile and would bind the wrong
            // view to a field.
            return new DayGodsBinding((LinearLayout) rootView, emptyWu, everyGod, guishen, shengmen,
                    yangGuishen, tvEmptyWu, tvFuGod, tvShengmen, tvXiGod, tvYangGod, tvYangYangGod,
                    tvYingShengmen);
        }
        // This line is reached only through a break. getResourceName turns the integer id into its
        // resource name, so with tv_xi_god missing the message names that id instead of a raw
        // number.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
