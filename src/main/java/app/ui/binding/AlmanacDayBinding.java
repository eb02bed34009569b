/*
 * Holds typed references to the views of a layout whose root is a LinearLayout, so callers reach
 * each child without their own findViewById calls. The static bind method looks up fifteen
 * children by resource id in a fixed order. It stops with a NullPointerException naming the first
 * one it cannot find, and only then passes every reference to the constructor. The fields are
 * final and are set once there. getRoot hands back the same view that was given to bind, as the
 * ViewBinding interface expects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlmanacDayBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; it is not looked up among the children, so it
     * is never one of the fifteen child fields.
     */
    public final LinearLayout rootView;

    /**
     * Bound from anim_lucky; if the layout gives that id another view type, the assignment in bind
     * throws ClassCastException rather than the NullPointerException used for missing views.
     */
    public final LottieAnimationView animLucky;

    /**
     * The four data ImageViews map to the ids data_one through data_four. Their field, constructor
     * and bind orders are four, one, three, two, so keep the positional arguments lined up by name
     * when editing.
     */
    public final ImageView dataFour;

    public final ImageView dataOne;

    public final ImageView dataThree;

    public final ImageView dataTwo;

    public final RelativeLayout flipperAlmanac;

    public final TextView huangliDate;

    /**
     * Bound from tv_jr and typed as an ImageView.
     */
    public final ImageView jrIcon;

    public final TextView jiThings;

    public final LinearLayout leftLayout;

    public final LinearLayout lunarDate;

    /**
     * Bound from the id ll1.
     */
    public final LinearLayout mainLayout;

    /**
     * Bound from ll_anim_wave, which bind reads as a LottieAnimationView, so the layout must
     * declare one at that id.
     */
    public final LottieAnimationView animWave;

    /**
     * Bound from v_line and typed as plain View, so any widget kind at that id is accepted.
     */
    public final View divider;

    public final TextView yiThings;

    /**
     * Takes views positionally, and several parameters share a type: four ImageViews in a row, two
     * LottieAnimationViews and three LinearLayouts. Swapping two of them still compiles and
     * silently wires a field to the wrong view. The parameter order, with jiThings before
     * mainLayout and animWave before leftLayout, is not the field order.
     */
    public AlmanacDayBinding(LinearLayout rootView,
                             LottieAnimationView animLucky,
                             ImageView dataFour,
                             ImageView dataOne,
                             ImageView dataThree,
                             ImageView dataTwo,
                             RelativeLayout flipperAlmanac,
                             TextView jiThings,
                             LinearLayout mainLayout,
                             LottieAnimationView animWave,
                             LinearLayout leftLayout,
                             LinearLayout lunarDate,
                             TextView huangliDate,
                             ImageView jrIcon,
                             View divider,
                             TextView yiThings) {
        this.rootView = rootView;
        this.animLucky = animLucky;
        this.dataFour = dataFour;
        this.dataOne = dataOne;
        this.dataThree = dataThree;
        this.dataTwo = dataTwo;
        this.flipperAlmanac = flipperAlmanac;
        this.jiThings = jiThings;
        this.mainLayout = mainLayout;
        this.animWave = animWave;
        this.leftLayout = leftLayout;
        this.lunarDate = lunarDate;
        this.huangliDate = huangliDate;
        this.jrIcon = jrIcon;
        this.divider = divider;
        this.yiThings = yiThings;
    }

    /**
     * Returns the LinearLayout given to bind, not a freshly inflated view.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds to an already inflated view; there is no inflate method here, so the caller must
     * inflate the layout first. Each lookup ends bind early if its child is absent, so one call
     * reports at most one missing id.
     */
    public static AlmanacDayBinding bind(View view) {
        // id is reused for every lookup and always holds the id just searched. That is why each
        // error message can call getResourceName(id) to print the entry name, for example one
        // ending in anim_lucky when that child is missing.
        int id;

        id = R.id.anim_lucky;
        // findChildViewById searches the children of view, not view itself, so a root carrying
        // this id would not satisfy the lookup.
        LottieAnimationView animLucky = ViewBindings.findChildViewById(view, id);
        if (animLucky == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.data_four;
        ImageView dataFour = ViewBindings.findChildViewById(view, id);
        if (dataFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.data_one;
        ImageView dataOne = ViewBindings.findChildViewById(view, id);
        if (dataOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.data_three;
        ImageView dataThree = ViewBindings.findChildViewById(view, id);
        if (dataThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.data_two;
        ImageView dataTwo = ViewBindings.findChildViewById(view, id);
        if (dataTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.flipper_almanac;
        RelativeLayout flipperAlmanac = ViewBindings.findChildViewById(view, id);
        if (flipperAlmanac == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ji_things;
        TextView jiThings = ViewBindings.findChildViewById(view, id);
        if (jiThings == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ll1;
        LinearLayout mainLayout = ViewBindings.findChildViewById(view, id);
        if (mainLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ll_anim_wave;
        LottieAnimationView animWave = ViewBindings.findChildViewById(view, id);
        if (animWave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ll_left;
        LinearLayout leftLayout = ViewBindings.findChildViewById(view, id);
        if (leftLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.lunar_date;
        LinearLayout lunarDate = ViewBindings.findChildViewById(view, id);
        if (lunarDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_huangli_date;
        TextView huangliDate = ViewBindings.findChildViewById(view, id);
        if (huangliDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_jr;
        ImageView jrIcon = ViewBindings.findChildViewById(view, id);
        if (jrIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.v_line;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.yi_things;
        TextView yiThings = ViewBindings.findChildViewById(view, id);
        if (yiThings == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The cast requires the bound root to be a LinearLayout; a different root type throws
        // ClassCastException only after all fifteen lookups have succeeded.
        return new AlmanacDayBinding((LinearLayout)view,
                animLucky,
                dataFour,
                dataOne,
                dataThree,
                dataTwo,
                flipperAlmanac,
                jiThings,
                mainLayout,
                animWave,
                leftLayout,
                lunarDate,
                huangliDate,
                jrIcon,
                divider,
                yiThings);
    }
}
