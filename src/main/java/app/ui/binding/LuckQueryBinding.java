/*
 * Binds the activity_luck_query layout: a LinearLayout root with a back ImageView, a
 * SlidingTabLayout and a ViewPager. The inflate overloads create the layout and call bind. Bind
 * looks up the three children in order and throws a NullPointerException naming the first one
 * missing. The binding only holds these references; connecting the tabs to the pager is up to the
 * caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LuckQueryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The ImageView with id iv_back.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * The SlidingTabLayout with id tab_layout.
     */
    @NonNull
    public final SlidingTabLayout tabLayout;

    /**
     * Bound from id vp_view, not from a view_pager id.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the root and the three children as given, with no checks.
     */
    public LuckQueryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LuckQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LuckQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind gets the layout's LinearLayout root.
        View root = inflater.inflate(R.layout.activity_luck_query, parent, false);
        // A true flag with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LuckQueryBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        // Lookups go iv_back, tab_layout, vp_view; with the tabs and the pager both missing,
        // tab_layout is reported.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vp_view;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Each child lookup has succeeded; the root is cast to LinearLayout last.
            return new LuckQueryBinding((LinearLayout) rootView, ivBack, tabLayout, viewPager);
        }
        // Names the id set just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
