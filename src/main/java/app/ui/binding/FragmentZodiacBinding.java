/*
 * Binds the fragment_zodiac layout into one object of typed fields: layout containers, four
 * MaterialRatingBar star bars and fourteen text views. bind resolves thirty child ids one after
 * another inside a labelled block. Each lookup first stores its id, so the first null result can
 * break out to the shared throw and name that id. The root is cast once, midway through the
 * lookups, and the same instance fills both root and rootLayout. The inflate overloads only create
 * the tree, optionally append it to a parent, and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevex.purecalendar.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentZodiacBinding implements ViewBinding {
    /**
     * root and rootLayout hold the same inflated LinearLayout; bind passes its single cast result
     * to both parameters.
     */
    public final LinearLayout root;
    public final LinearLayout loveLayout;
    public final FrameLayout frameLayout;
    public final LinearLayout layoutTwo;
    public final LinearLayout adLayout;
    public final RelativeLayout goDetailLayout;
    public final LinearLayout monthLayout;
    public final LinearLayout otherLoveLayout;
    public final LinearLayout rootLayout;
    public final LinearLayout todayLayout;
    public final LinearLayout weekLayout;
    public final LinearLayout yearLayout;
    public final RelativeLayout dayLoveLayout;
    /**
     * The four star bars are MaterialRatingBar from me.zhanghai.android.materialratingbar. The
     * layout must declare that class, since the generic lookup performs the cast at assignment.
     */
    public final MaterialRatingBar comprehensiveStars;
    public final MaterialRatingBar loveStars;
    public final MaterialRatingBar moneyStars;
    public final MaterialRatingBar workStars;
    /**
     * Declared as LinearLayout even though its id, tv_center_love, shares the tv_ prefix of the
     * text views. The field type, not the id prefix, must match the layout element.
     */
    public final LinearLayout centerLoveLayout;
    public final TextView colorText;
    public final TextView interpretationText;
    public final TextView loveLabelText;
    public final TextView loveText;
    public final TextView loveTwoText;
    public final TextView luckThingText;
    public final TextView month1Text;
    public final TextView month2Text;
    public final TextView pairText;
    public final TextView typeText;
    public final TextView year1Text;
    public final TextView year2Text;
    public final TextView yunshiText;
    public final TextView zhonggaoText;

    /**
     * Parameter order matters: root comes first and rootLayout ninth, and bind supplies the same
     * object in both slots. Reordering the fields means changing the long argument list in bind to
     * match. Several neighbours share a type, so a swap among them would compile without
     * complaint.
     */
    public FragmentZodiacBinding(LinearLayout root, LinearLayout loveLayout, FrameLayout frameLayout,
            LinearLayout layoutTwo, LinearLayout adLayout, RelativeLayout goDetailLayout,
            LinearLayout monthLayout, LinearLayout otherLoveLayout, LinearLayout rootLayout,
            LinearLayout todayLayout, LinearLayout weekLayout, LinearLayout yearLayout,
            RelativeLayout dayLoveLayout, MaterialRatingBar comprehensiveStars,
            MaterialRatingBar loveStars, MaterialRatingBar moneyStars, MaterialRatingBar workStars,
            LinearLayout centerLoveLayout, TextView colorText, TextView interpretationText,
            TextView loveLabelText, TextView loveText, TextView loveTwoText, TextView luckThingText,
            TextView month1Text, TextView month2Text, TextView pairText, TextView typeText,
            TextView year1Text, TextView year2Text, TextView yunshiText, TextView zhonggaoText) {
        this.root = root;
        this.loveLayout = loveLayout;
        this.frameLayout = frameLayout;
        this.layoutTwo = layoutTwo;
        this.adLayout = adLayout;
        this.goDetailLayout = goDetailLayout;
        this.monthLayout = monthLayout;
        this.otherLoveLayout = otherLoveLayout;
        this.rootLayout = rootLayout;
        this.todayLayout = todayLayout;
        this.weekLayout = weekLayout;
        this.yearLayout = yearLayout;
        this.dayLoveLayout = dayLoveLayout;
        this.comprehensiveStars = comprehensiveStars;
        this.loveStars = loveStars;
        this.moneyStars = moneyStars;
        this.workStars = workStars;
        this.centerLoveLayout = centerLoveLayout;
        this.colorText = colorText;
        this.interpretationText = interpretationText;
        this.loveLabelText = loveLabelText;
        this.loveText = loveText;
        this.loveTwoText = loveTwoText;
        this.luckThingText = luckThingText;
        this.month1Text = month1Text;
        this.month2Text = month2Text;
        this.pairText = pairText;
        this.typeText = typeText;
        this.year1Text = year1Text;
        this.year2Text = year2Text;
        this.yunshiText = yunshiText;
        this.zhonggaoText = zhonggaoText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentZodiacBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentZodiacBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is what bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_zodiac, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here; the
            // one-argument overload passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentZodiacBinding bind(View rootView) {
        // Declared outside the labelled block because the throw after the block needs the last id
        // tried. Every break follows an assignment, so id is definitely assigned there.
        int id;
        missingId:
        {
            // Example of the reporting rule: if cl_love and fl_1 exist but ll_2 is absent, the
            // third lookup breaks out with id still set to ll_2. The thrown message then carries
            // ll_2's resource name, and later views are never searched.
            id = R.id.cl_love;
            LinearLayout loveLayout = ViewBindings.findChildViewById(rootView, id);
            if (loveLayout == null) {
                break missingId;
            }

            // fl_1 is the only FrameLayout in the binding. A type mismatch in the layout would
            // surface as ClassCastException rather than the missing-view message.
            id = R.id.fl_1;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.ll_2;
            LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.ll_ad;
            LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            // ll_go_detail resolves to a RelativeLayout despite the ll_ prefix; the declared type
            // here must match the layout.
            id = R.id.ll_go_detail;
            RelativeLayout goDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (goDetailLayout == null) {
                break missingId;
            }

            id = R.id.ll_month;
            LinearLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
            if (monthLayout == null) {
                break missingId;
            }

            id = R.id.ll_other_love;
            LinearLayout otherLoveLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherLoveLayout == null) {
                break missingId;
            }

            // The cast sits after the seventh lookup, so a top-level view of another class throws
            // ClassCastException here only when the first seven children exist. An earlier missing
            // child is reported instead.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.ll_today;
            LinearLayout todayLayout = ViewBindings.findChildViewById(rootView, id);
            if (todayLayout == null) {
                break missingId;
            }

            id = R.id.ll_week;
            LinearLayout weekLayout = ViewBindings.findChildViewById(rootView, id);
            if (weekLayout == null) {
                break missingId;
            }

            id = R.id.ll_year;
            LinearLayout yearLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearLayout == null) {
                break missingId;
            }

            id = R.id.rl_day_love;
            RelativeLayout dayLoveLayout = ViewBindings.findChildViewById(rootView, id);
            if (dayLoveLayout == null) {
                break missingId;
            }

            id = R.id.star_comprehensive;
            MaterialRatingBar comprehensiveStars = ViewBindings.findChildViewById(rootView, id);
            if (comprehensiveStars == null) {
                break missingId;
            }

            id = R.id.star_love;
            MaterialRatingBar loveStars = ViewBindings.findChildViewById(rootView, id);
            if (loveStars == null) {
                break missingId;
            }

            id = R.id.star_money;
            MaterialRatingBar moneyStars = ViewBindings.findChildViewById(rootView, id);
            if (moneyStars == null) {
                break missingId;
            }

            id = R.id.star_work;
            MaterialRatingBar workStars = ViewBindings.findChildViewById(rootView, id);
            if (workStars == null) {
                break missingId;
            }

            // Looked up into a LinearLayout variable. If the layout declared a TextView under this
            // id, the generic lookup would throw ClassCastException here instead of breaking out.
            id = R.id.tv_center_love;
            LinearLayout centerLoveLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLoveLayout == null) {
                break missingId;
            }

            id = R.id.tv_color;
            TextView colorText = ViewBindings.findChildViewById(rootView, id);
            if (colorText == null) {
                break missingId;
            }

            id = R.id.tv_interpretation;
            TextView interpretationText = ViewBindings.findChildViewById(rootView, id);
            if (interpretationText == null) {
                break missingId;
            }

            // tv_l_love, tv_love and tv_love_2 are three distinct ids bound to three fields. Each
            // must be present, and they are checked in this order.
            id = R.id.tv_l_love;
            TextView loveLabelText = ViewBindings.findChildViewById(rootView, id);
            if (loveLabelText == null) {
                break missingId;
            }

            id = R.id.tv_love;
            TextView loveText = ViewBindings.findChildViewById(rootView, id);
            if (loveText == null) {
                break missingId;
            }

            id = R.id.tv_love_2;
            TextView loveTwoText = ViewBindings.findChildViewById(rootView, id);
            if (loveTwoText == null) {
                break missingId;
            }

            id = R.id.tv_luckthing;
            TextView luckThingText = ViewBindings.findChildViewById(rootView, id);
            if (luckThingText == null) {
                break missingId;
            }

            id = R.id.tv_month1;
            TextView month1Text = ViewBindings.findChildViewById(rootView, id);
            if (month1Text == null) {
                break missingId;
            }

            id = R.id.tv_month2;
            TextView month2Text = ViewBindings.findChildViewById(rootView, id);
            if (month2Text == null) {
                break missingId;
            }

            id = R.id.tv_pair;
            TextView pairText = ViewBindings.findChildViewById(rootView, id);
            if (pairText == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.tv_year1;
            TextView year1Text = ViewBindings.findChildViewById(rootView, id);
            if (year1Text == null) {
                break missingId;
            }

            id = R.id.tv_year2;
            TextView year2Text = ViewBindings.findChildViewById(rootView, id);
            if (year2Text == null) {
                break missingId;
            }

            id = R.id.tv_yunshi;
            TextView yunshiText = ViewBindings.findChildViewById(rootView, id);
            if (yunshiText == null) {
                break missingId;
            }

            id = R.id.tv_zhonggao;
            TextView zhonggaoText = ViewBindings.findChildViewById(rootView, id);
            if (zhonggaoText == null) {
                break missingId;
            }

            // Reached only after all thirty lookups succeeded. root is passed first and again as
            // the ninth argument, filling both root and rootLayout. The other arguments follow the
            // lookup order exactly, so the two lists differ only where root is inserted.
            return new FragmentZodiacBinding(root, loveLayout, frameLayout, layoutTwo,
                    adLayout, goDetailLayout, monthLayout, otherLoveLayout, root, todayLayout,
                    weekLayout, yearLayout, dayLoveLayout, comprehensiveStars, loveStars,
                    moneyStars, workStars, centerLoveLayout, colorText, interpretationText,
                    loveLabelText, loveText, loveTwoText, luckThingText, month1Text, month2Text,
                    pairText, typeText, year1Text, year2Text, yunshiText, zhonggaoText);
        }
        // getResourceName expands the int id to its full resource name. An id absent from these
        // resources makes it throw Resources.NotFoundException instead of producing this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
