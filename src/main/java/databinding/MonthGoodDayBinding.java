/*
 * Wraps the inflated activity_month_good_day tree in one object whose final fields point at the
 * title bar binding and at the five day lists with their headings. Callers either inflate the
 * layout here, which then calls bind, or pass an already inflated root straight to bind. bind
 * looks up each view by ID under the root and binds the title bar include through
 * MonthGoodDayTitleBarBinding. It builds the object only once every lookup has succeeded, and
 * otherwise throws naming the first absent ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds activity_month_good_day: title bar with the date, and the five lists of good days
 * (wedding, housewarming, opening, travel, visiting) that the screen fills row by row.
 */
public final class MonthGoodDayBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it is given to LinearLayout, so
   * any other root type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included title bar, which in turn holds the date bar binding.
   */
  @NonNull
  public final MonthGoodDayTitleBarBinding titleBar;

  /**
   * The wedding list has no heading field here, unlike the four lists after it.
   */
  @NonNull
  public final LinearLayout llWeddingDays;

  @NonNull
  public final TextView tvHousewarmingTitle;

  @NonNull
  public final LinearLayout llHousewarmingDays;

  @NonNull
  public final TextView tvOpeningTitle;

  @NonNull
  public final LinearLayout llOpeningDays;

  @NonNull
  public final TextView tvTravelTitle;

  @NonNull
  public final LinearLayout llTravelDays;

  @NonNull
  public final TextView tvVisitingTitle;

  @NonNull
  public final LinearLayout llVisitingDays;

  public MonthGoodDayBinding(@NonNull LinearLayout rootView,
      @NonNull MonthGoodDayTitleBarBinding titleBar, @NonNull LinearLayout llWeddingDays,
      @NonNull TextView tvHousewarmingTitle, @NonNull LinearLayout llHousewarmingDays,
      @NonNull TextView tvOpeningTitle, @NonNull LinearLayout llOpeningDays,
      @NonNull TextView tvTravelTitle, @NonNull LinearLayout llTravelDays,
      @NonNull TextView tvVisitingTitle, @NonNull LinearLayout llVisitingDays) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.llWeddingDays = llWeddingDays;
    this.tvHousewarmingTitle = tvHousewarmingTitle;
    this.llHousewarmingDays = llHousewarmingDays;
    this.tvOpeningTitle = tvOpeningTitle;
    this.llOpeningDays = llOpeningDays;
    this.tvTravelTitle = tvTravelTitle;
    this.llTravelDays = llTravelDays;
    this.tvVisitingTitle = tvVisitingTitle;
    this.llVisitingDays = llVisitingDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthGoodDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static MonthGoodDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false inflates with the parent's layout params but leaves attaching to the lines
    // below, so bind always runs on the layout's own top view.
    View root = inflater.inflate(R.layout.activity_month_good_day, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any view
      // is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static MonthGoodDayBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.title_bar;
      // The include is found by its own ID; its inner views are checked by
      // MonthGoodDayTitleBarBinding.bind on the next line.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // If a view is missing inside the title bar, this call throws with that inner ID, so the
      // lookups of the lists below never run.
      MonthGoodDayTitleBarBinding bindingTitleBar = MonthGoodDayTitleBarBinding.bind(titleBar);

      id = R.id.ll_wedding_days;
      LinearLayout llWeddingDays = ViewBindings.findChildViewById(rootView, id);
      if (llWeddingDays == null) {
        break missingId;
      }

      id = R.id.tv_housewarming_title;
      TextView tvHousewarmingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHousewarmingTitle == null) {
        break missingId;
      }

      id = R.id.ll_housewarming_days;
      LinearLayout llHousewarmingDays = ViewBindings.findChildViewById(rootView, id);
      if (llHousewarmingDays == null) {
        break missingId;
      }

      id = R.id.tv_opening_title;
      TextView tvOpeningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningTitle == null) {
        break missingId;
      }

      id = R.id.ll_opening_days;
      LinearLayout llOpeningDays = ViewBindings.findChildViewById(rootView, id);
      if (llOpeningDays == null) {
        break missingId;
      }

      id = R.id.tv_travel_title;
      TextView tvTravelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelTitle == null) {
        break missingId;
      }

      id = R.id.ll_travel_days;
      LinearLayout llTravelDays = ViewBindings.findChildViewById(rootView, id);
      if (llTravelDays == null) {
        break missingId;
      }

      id = R.id.tv_visiting_title;
      TextView tvVisitingTitle = ViewBindings.findChildViewById(rootView, id);
      // For example, if tv_visiting_title is absent, id still holds R.id.tv_visiting_title when
      // the block is left, and the message ends with its full name, such as
      // <package>:id/tv_visiting_title.
      if (tvVisitingTitle == null) {
        break missingId;
      }

      id = R.id.ll_visiting_days;
      LinearLayout llVisitingDays = ViewBindings.findChildViewById(rootView, id);
      if (llVisitingDays == null) {
        break missingId;
      }

      return new MonthGoodDayBinding((LinearLayout) rootView, bindingTitleBar, llWeddingDays,
          tvHousewarmingTitle, llHousewarmingDays, tvOpeningTitle, llOpeningDays, tvTravelTitle,
          llTravelDays, tvVisitingTitle, llVisitingDays);
    }
    // id is the last value assigned in the block, the one whose lookup failed; getResourceName
    // turns it into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
