/*
 * Creates or wraps the date calculator screen: a back image, a title, a SlidingTabLayout tab strip
 * and a ViewPager, all under a LinearLayout root. Both inflate overloads end in bind, which finds
 * the four children in field order. bind either returns the finished binding or throws naming the
 * first ID it could not find. Linking the tab strip to the pager, and giving the pager its pages,
 * is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quarevex.purecalendar.R;

/**
 * Binds activity_caculator_date: back button, title, and the tab strip over the pager of date
 * calculators.
 */
public final class CaculatorDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Comes from the com.flyco.tablayout library rather than the platform. Its setup against
   * viewPager is not done here.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * A ViewPager from androidx.viewpager; it has no adapter until the caller sets one.
   */
  @NonNull
  public final ViewPager viewPager;

  public CaculatorDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaculatorDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no layout params from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static CaculatorDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the addView below is the only
    // place attaching happens.
    View root = inflater.inflate(R.layout.activity_caculator_date, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws, the partly bound view stays in
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static CaculatorDateBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // Lookups run iv_back, tv_title, tab_layout, view_pager. If both tab_layout and view_pager are
    // missing, tab_layout is the one reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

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

      // Runs only when all four views were found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new CaculatorDateBinding((LinearLayout) rootView, ivBack, tvTitle, tabLayout,
          viewPager);
    }
    // Reads the ID held at the break and turns it into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
