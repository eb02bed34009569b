/*
 * Gives typed access to the children of a LinearLayout-rooted layout. These are four data
 * ImageViews, prev and next icons each with its own RelativeLayout, a lunar date container, a
 * huangli day TextView, a jr icon and a further LinearLayout. bind finds the twelve children by id
 * in a fixed order, throws a NullPointerException naming the first missing id, and then builds the
 * instance. getRoot returns the view given to bind, and since there is no inflate method the
 * caller supplies an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DatePagerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView dataFour;

    public final ImageView dataOne;

    public final ImageView dataThree;

    public final ImageView dataTwo;

    /**
     * nextIcon and prevIcon come from iv_next and iv_prev, while nextLayout and prevLayout come
     * from ll_next and ll_prev; the two pairs are separate views.
     */
    public final ImageView nextIcon;

    public final ImageView prevIcon;

    public final RelativeLayout nextLayout;

    public final RelativeLayout prevLayout;

    /**
     * lunarDate is bound from lunar_date and lunarDateLayout from tv_lunar_date; both are
     * LinearLayouts, so mixing them up still compiles.
     */
    public final LinearLayout lunarDate;

    public final TextView huangliDay;

    /**
     * Bound from tv_jr as an ImageView, the same id and type that AlmanacDayBinding uses for its
     * field of this name.
     */
    public final ImageView jrIcon;

    public final LinearLayout lunarDateLayout;

    /**
     * Parameters are positional: the first six are all ImageViews and the next two are both
     * RelativeLayouts. A swap within either group compiles and attaches fields to the wrong views.
     */
    public DatePagerBinding(LinearLayout rootView,
                            ImageView dataFour,
                            ImageView dataOne,
                            ImageView dataThree,
                            ImageView dataTwo,
                            ImageView nextIcon,
                            ImageView prevIcon,
                            RelativeLayout nextLayout,
                            RelativeLayout prevLayout,
                            LinearLayout lunarDate,
                            TextView huangliDay,
                            ImageView jrIcon,
                            LinearLayout lunarDateLayout) {
        this.rootView = rootView;
        this.dataFour = dataFour;
        this.dataOne = dataOne;
        this.dataThree = dataThree;
        this.dataTwo = dataTwo;
        this.nextIcon = nextIcon;
        this.prevIcon = prevIcon;
        this.nextLayout = nextLayout;
        this.prevLayout = prevLayout;
        this.lunarDate = lunarDate;
        this.huangliDay = huangliDay;
        this.jrIcon = jrIcon;
        this.lunarDateLayout = lunarDateLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each block sets id, searches the children of view for it and stops on null. Because id is
     * shared, the exception always names the failing lookup, e.g. iv_prev if only the previous
     * icon is absent. A view that is present under the right id but has another type fails instead
     * with ClassCastException at the assignment.
     */
    public static DatePagerBinding bind(View view) {
        int id;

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

        id = R.id.iv_next;
        ImageView nextIcon = ViewBindings.findChildViewById(view, id);
        if (nextIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.iv_prev;
        ImageView prevIcon = ViewBindings.findChildViewById(view, id);
        if (prevIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ll_next;
        RelativeLayout nextLayout = ViewBindings.findChildViewById(view, id);
        if (nextLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ll_prev;
        RelativeLayout prevLayout = ViewBindings.findChildViewById(view, id);
        if (prevLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.lunar_date;
        LinearLayout lunarDate = ViewBindings.findChildViewById(view, id);
        if (lunarDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_huangli_day;
        TextView huangliDay = ViewBindings.findChildViewById(view, id);
        if (huangliDay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_jr;
        ImageView jrIcon = ViewBindings.findChildViewById(view, id);
        if (jrIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // This id is read as a LinearLayout, so the layout must declare a LinearLayout or a
        // subclass of it at tv_lunar_date.
        id = R.id.tv_lunar_date;
        LinearLayout lunarDateLayout = ViewBindings.findChildViewById(view, id);
        if (lunarDateLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root cast needs a LinearLayout and is the last step, after all twelve children were
        // found.
        return new DatePagerBinding((LinearLayout)view,
                dataFour,
                dataOne,
                dataThree,
                dataTwo,
                nextIcon,
                prevIcon,
                nextLayout,
                prevLayout,
                lunarDate,
                huangliDay,
                jrIcon,
                lunarDateLayout);
    }
}
