/*
 * Binds the zodiac screen: the title bar include wrapped by TitleBarBinding, a SlidingTabLayout,
 * and the ViewPager whose ID is vp_zodiac. inflate builds activity_zodiac_ui and calls bind. bind
 * looks the three up in that order and constructs the binding only when all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quarevex.purecalendar.R;

/**
 * Binds R.layout.activity_zodiac_ui: the title bar (include_title_bar), the period tabs and their
 * pager.
 */
public final class ZodiacUIBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    public ZodiacUIBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar,
            @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZodiacUIBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZodiacUIBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the screen root itself. addView below attaches
        // it only on request, and fails with NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_zodiac_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view that is missing, in field order.
     */
    @NonNull
    public static ZodiacUIBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The include is bound right after it is found, so any failure inside
            // TitleBarBinding.bind surfaces before tab_layout is checked.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = R.id.tab_layout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vp_zodiac;
            // The field name differs from the ID: the view is looked up as vp_zodiac, and that
            // name is what a failure reports.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The LinearLayout cast of the root comes only after every child lookup has succeeded.
            return new ZodiacUIBinding((LinearLayout) rootView, binding_titleBar, tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
