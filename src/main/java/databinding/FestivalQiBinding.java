/*
 * Holds typed references for activity_festival_qi, mixing platform widgets, a SlidingTabLayout tab
 * strip, a ViewPager and the included title toolbar bound as ToolbarTitleBinding. inflate creates
 * the layout and passes its root to bind, which resolves the IDs in field order and constructs
 * only when all eight are found. Nothing here links tabLayout to viewPager or fills either of
 * them; that wiring belongs to the code that uses the binding.
 */
package databinding;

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

import app.ui.binding.ToolbarTitleBinding;

/**
 * Binds activity_festival_qi: toolbar, the next holiday's picture, name and countdown, and the tab
 * strip over the festival pager.
 */
public final class FestivalQiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarTitleBinding includedTitle;

  @NonNull
  public final ImageView ivHoliday;

  @NonNull
  public final TextView tvHolidayName;

  @NonNull
  public final LinearLayout layoutCountDay;

  @NonNull
  public final TextView tvDayNum;

  /**
   * Declared as TextView to match its lookup, so a different widget class under btn_detail fails
   * with ClassCastException during bind.
   */
  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public FestivalQiBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarTitleBinding includedTitle, @NonNull ImageView ivHoliday,
      @NonNull TextView tvHolidayName, @NonNull LinearLayout layoutCountDay,
      @NonNull TextView tvDayNum, @NonNull TextView btnDetail, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.includedTitle = includedTitle;
    this.ivHoliday = ivHoliday;
    this.tvHolidayName = tvHolidayName;
    this.layoutCountDay = layoutCountDay;
    this.tvDayNum = tvDayNum;
    this.btnDetail = btnDetail;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FestivalQiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FestivalQiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root; the attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_festival_qi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static FestivalQiBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // A labelled block: each null lookup breaks out with id still set to the ID that failed, so
    // the throw below can name it.
    missingId: {
      id = R.id.included_title;
      // Looked up as a plain View because the include's root is typed and checked by
      // ToolbarTitleBinding.
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      // The nested bind runs first, so a view missing inside the toolbar throws before iv_holiday
      // is tried.
      ToolbarTitleBinding bindingIncludedTitle = ToolbarTitleBinding.bind(includedTitle);

      id = R.id.iv_holiday;
      ImageView ivHoliday = ViewBindings.findChildViewById(rootView, id);
      if (ivHoliday == null) {
        break missingId;
      }

      id = R.id.tv_holiday_name;
      TextView tvHolidayName = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayName == null) {
        break missingId;
      }

      id = R.id.layout_count_day;
      LinearLayout layoutCountDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDay == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      // tab_layout and view_pager are the same IDs that activity_calendar uses; the lookups search
      // only under this root, so the shared names do not clash.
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

      // The root is cast to LinearLayout, so bind throws ClassCastException when handed another
      // kind of view.
      return new FestivalQiBinding((LinearLayout) rootView, bindingIncludedTitle, ivHoliday,
          tvHolidayName, layoutCountDay, tvDayNum, btnDetail, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and the message carries the
    // full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
