/*
 * Turns activity_luck_day_query into typed references: a title bar include, a SlidingTabLayout, a
 * ViewPager and a list of outside links. inflate builds the tree detached and calls bind. bind
 * binds the title bar through QueryTitleBarBinding, then finds the remaining views in order.
 * Connecting the tab strip to the pager is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quarevex.purecalendar.R;

/**
 * Binds activity_luck_day_query: title bar, the tab strip and pager of lucky-day lists, and the
 * row of outside links.
 */
public final class LuckDayQueryUIBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the include found under title_bar, shared in type with LuckDayQueryDetailBinding.
   */
  @NonNull
  public final QueryTitleBarBinding titleBar;

  /**
   * Library tab strip; it is only located here, not connected to viewPager.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Pager whose pages the tab strip is expected to follow once the caller links them.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RecyclerView rvThirdLinks;

  public LuckDayQueryUIBinding(@NonNull LinearLayout rootView,
      @NonNull QueryTitleBarBinding titleBar, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager, @NonNull RecyclerView rvThirdLinks) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.rvThirdLinks = rvThirdLinks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckDayQueryUIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LuckDayQueryUIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_luck_day_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static LuckDayQueryUIBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // Searched in order title_bar, tab_layout, view_pager, rv_third_links. For example, if only
    // view_pager is absent, the first two lookups succeed and the message names view_pager.
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception from QueryTitleBarBinding.bind surfaces before tab_layout is searched.
      QueryTitleBarBinding bindingTitleBar = QueryTitleBarBinding.bind(titleBar);

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.rv_third_links;
      RecyclerView rvThirdLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvThirdLinks == null) {
        break missingId;
      }

      // All four children are non-null at this point; only the root cast can still fail.
      return new LuckDayQueryUIBinding((LinearLayout) rootView, bindingTitleBar, tabLayout,
          viewPager, rvThirdLinks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
