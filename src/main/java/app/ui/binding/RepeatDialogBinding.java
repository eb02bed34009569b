/*
 * Binds the dialog_repeat_layout layout, which has a confirm icon, a cancel icon, a LoopView, the
 * repeat-choice texts, seven day texts and the layouts grouping them. bind checks all twenty-one
 * child ids before it builds the object. The inflate overloads are the other way in: they create
 * the view tree and then pass it through bind. Every field is final and non-null once construction
 * succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.remind.loopview.LoopView;

/**
 * Binding for R.layout.dialog_repeat_layout
 */
public final class RepeatDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView cancel;
    public final LinearLayout choiceMain;
    public final ImageView confirm;
    public final TextView friday;
    /**
     * This is the only field of a custom view type. Its lookup requires the view under loop_view
     * to be a LoopView, or the assignment cast fails.
     */
    public final LoopView loopView;
    public final TextView monday;
    public final TextView norepeat;
    public final TextView remindTime;
    public final TextView repeatDay;
    public final TextView repeatHoliday;
    public final TextView repeatMonth;
    public final TextView repeatWeek;
    public final TextView repeatWorkday;
    public final TextView repeatYear;
    public final TextView saturday;
    public final TextView sunday;
    public final TextView thursday;
    public final TextView tuesday;
    public final TextView wednesday;
    public final LinearLayout weekdayGroup;
    public final LinearLayout wheelviewGroup;

    public RepeatDialogBinding(LinearLayout root, ImageView cancel, LinearLayout choiceMain,
            ImageView confirm, TextView friday, LoopView loopView, TextView monday,
            TextView norepeat, TextView remindTime, TextView repeatDay, TextView repeatHoliday,
            TextView repeatMonth, TextView repeatWeek, TextView repeatWorkday, TextView repeatYear,
            TextView saturday, TextView sunday, TextView thursday, TextView tuesday,
            TextView wednesday, LinearLayout weekdayGroup, LinearLayout wheelviewGroup) {
        this.root = root;
        this.cancel = cancel;
        this.choiceMain = choiceMain;
        this.confirm = confirm;
        this.friday = friday;
        this.loopView = loopView;
        this.monday = monday;
        this.norepeat = norepeat;
        this.remindTime = remindTime;
        this.repeatDay = repeatDay;
        this.repeatHoliday = repeatHoliday;
        this.repeatMonth = repeatMonth;
        this.repeatWeek = repeatWeek;
        this.repeatWorkday = repeatWorkday;
        this.repeatYear = repeatYear;
        this.saturday = saturday;
        this.sunday = sunday;
        this.thursday = thursday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.weekdayGroup = weekdayGroup;
        this.wheelviewGroup = wheelviewGroup;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Looks up the twenty-one required children one after another. The first one missing breaks
     * out of the labeled block, leaving id set to that child's id for the exception message, and
     * no binding is created.
     */
    public static RepeatDialogBinding bind(View rootView) {
        int id;

        missingId: {
            // The lookups follow alphabetical id order, not calendar order, so the day views are
            // checked friday, monday, saturday, sunday, thursday, tuesday, wednesday. With both
            // monday and sunday missing, the error names monday.
            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.choice_main;
            LinearLayout choiceMain = ViewBindings.findChildViewById(rootView, id);
            if (choiceMain == null) {
                break missingId;
            }

            id = R.id.confirm;
            ImageView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.friday;
            TextView friday = ViewBindings.findChildViewById(rootView, id);
            if (friday == null) {
                break missingId;
            }

            // The generic lookup is cast to LoopView when assigned; a different view class under
            // loop_view throws ClassCastException instead of reaching the missing-id throw.
            id = R.id.loop_view;
            LoopView loopView = ViewBindings.findChildViewById(rootView, id);
            if (loopView == null) {
                break missingId;
            }

            id = R.id.monday;
            TextView monday = ViewBindings.findChildViewById(rootView, id);
            if (monday == null) {
                break missingId;
            }

            id = R.id.norepeat;
            TextView norepeat = ViewBindings.findChildViewById(rootView, id);
            if (norepeat == null) {
                break missingId;
            }

            // R.id values are shared across layouts, but each bind searches only its own rootView,
            // so reusing remind_time in another dialog does not make the lookups collide.
            id = R.id.remind_time;
            TextView remindTime = ViewBindings.findChildViewById(rootView, id);
            if (remindTime == null) {
                break missingId;
            }

            id = R.id.repeat_day;
            TextView repeatDay = ViewBindings.findChildViewById(rootView, id);
            if (repeatDay == null) {
                break missingId;
            }

            id = R.id.repeat_holiday;
            TextView repeatHoliday = ViewBindings.findChildViewById(rootView, id);
            if (repeatHoliday == null) {
                break missingId;
            }

            id = R.id.repeat_month;
            TextView repeatMonth = ViewBindings.findChildViewById(rootView, id);
            if (repeatMonth == null) {
                break missingId;
            }

            id = R.id.repeat_week;
            TextView repeatWeek = ViewBindings.findChildViewById(rootView, id);
            if (repeatWeek == null) {
                break missingId;
            }

            id = R.id.repeat_workday;
            TextView repeatWorkday = ViewBindings.findChildViewById(rootView, id);
            if (repeatWorkday == null) {
                break missingId;
            }

            id = R.id.repeat_year;
            TextView repeatYear = ViewBindings.findChildViewById(rootView, id);
            if (repeatYear == null) {
                break missingId;
            }

            id = R.id.saturday;
            TextView saturday = ViewBindings.findChildViewById(rootView, id);
            if (saturday == null) {
                break missingId;
            }

            id = R.id.sunday;
            TextView sunday = ViewBindings.findChildViewById(rootView, id);
            if (sunday == null) {
                break missingId;
            }

            id = R.id.thursday;
            TextView thursday = ViewBindings.findChildViewById(rootView, id);
            if (thursday == null) {
                break missingId;
            }

            id = R.id.tuesday;
            TextView tuesday = ViewBindings.findChildViewById(rootView, id);
            if (tuesday == null) {
                break missingId;
            }

            id = R.id.wednesday;
            TextView wednesday = ViewBindings.findChildViewById(rootView, id);
            if (wednesday == null) {
                break missingId;
            }

            // The id weekdayGroup is written without underscores, unlike the other ids here; the
            // lookup must use that exact id.
            id = R.id.weekdayGroup;
            LinearLayout weekdayGroup = ViewBindings.findChildViewById(rootView, id);
            if (weekdayGroup == null) {
                break missingId;
            }

            id = R.id.wheelview_group;
            LinearLayout wheelviewGroup = ViewBindings.findChildViewById(rootView, id);
            if (wheelviewGroup == null) {
                break missingId;
            }

            // There are twenty-two arguments, most of them TextViews, and they must match the
            // parameter order exactly; swapping two day views would compile and bind the wrong
            // labels.
            return new RepeatDialogBinding((LinearLayout) rootView, cancel, choiceMain, confirm, friday,
                    loopView, monday, norepeat, remindTime, repeatDay, repeatHoliday, repeatMonth,
                    repeatWeek, repeatWorkday, repeatYear, saturday, sunday, thursday, tuesday,
                    wednesday, weekdayGroup, wheelviewGroup);
        }
        // id holds the last id tried, so the message names the first missing child in the lookup
        // order.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }

    public static RepeatDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view; attaching is done by addView afterwards, so parent
     * must be non-null whenever attachToParent is true.
     */
    public static RepeatDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_repeat_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
