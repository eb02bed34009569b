/*
 * Assembles one binding from four included sub-layouts and two LinearLayouts under a LinearLayout
 * root. bind finds each include by id as a plain View and passes it to the matching binding
 * class's bind, in the order hli, jishen, liuyao, yiji. The two layouts are looked up between
 * liuyao and yiji, so a failure in an earlier include is reported before later ids are checked.
 * Every missing id raises a NullPointerException naming it, and errors from nested binds propagate
 * unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HuangliDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Nested binding built from the view with id hli, the first one bound.
     */
    public final ShiChenBinding huangliInfo;

    /**
     * Nested binding built from the view with id jishen.
     */
    public final DayGodsBinding jishenInclude;

    /**
     * Nested binding built from the view with id liuyao.
     */
    public final LiuyaoBinding liuyaoInclude;

    /**
     * Bound from ll_down_down, a separate view from downRootLayout (ll_down_root). Both are
     * LinearLayouts, so their constructor arguments can be swapped without a compile error.
     */
    public final LinearLayout downDownLayout;

    public final LinearLayout downRootLayout;

    /**
     * Nested binding built from the view with id yiji, bound last.
     */
    public final DailyYiJiBinding yijiInclude;

    public HuangliDetailBinding(LinearLayout rootView,
                                ShiChenBinding huangliInfo,
                                DayGodsBinding jishenInclude,
                                LiuyaoBinding liuyaoInclude,
                                LinearLayout downDownLayout,
                                LinearLayout downRootLayout,
                                DailyYiJiBinding yijiInclude) {
        this.rootView = rootView;
        this.huangliInfo = huangliInfo;
        this.jishenInclude = jishenInclude;
        this.liuyaoInclude = liuyaoInclude;
        this.downDownLayout = downDownLayout;
        this.downRootLayout = downRootLayout;
        this.yijiInclude = yijiInclude;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HuangliDetailBinding bind(View view) {
        int id;

        id = R.id.hli;
        // Only presence is checked here; the nested bind enforces the included view's type.
        View hliIncluded = ViewBindings.findChildViewById(view, id);
        if (hliIncluded == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        ShiChenBinding huangliInfo = ShiChenBinding.bind(hliIncluded);

        id = R.id.jishen;
        View jishenIncluded = ViewBindings.findChildViewById(view, id);
        if (jishenIncluded == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        DayGodsBinding jishenInclude = DayGodsBinding.bind(jishenIncluded);

        id = R.id.liuyao;
        View liuyaoIncluded = ViewBindings.findChildViewById(view, id);
        if (liuyaoIncluded == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        LiuyaoBinding liuyaoInclude = LiuyaoBinding.bind(liuyaoIncluded);

        id = R.id.ll_down_down;
        LinearLayout downDownLayout = ViewBindings.findChildViewById(view, id);
        if (downDownLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.ll_down_root;
        LinearLayout downRootLayout = ViewBindings.findChildViewById(view, id);
        if (downRootLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.yiji;
        View yijiIncluded = ViewBindings.findChildViewById(view, id);
        if (yijiIncluded == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        DailyYiJiBinding yijiInclude = DailyYiJiBinding.bind(yijiIncluded);

        // The root must be a LinearLayout; this cast is the last step, after all nested bindings
        // have been created.
        return new HuangliDetailBinding((LinearLayout)view,
                huangliInfo,
                jishenInclude,
                liuyaoInclude,
                downDownLayout,
                downRootLayout,
                yijiInclude);
    }
}
