/*
 * Exposes the header row's views as typed fields: two day-step ImageViews, four ImageViews for the
 * lunar month and day, the layoutDate container and the gan-zhi TextView. bind looks all eight up
 * in field order and fails on the first that is missing. Only then does it construct the binding,
 * whose constructor stores the references unchanged; getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds include_almanac2_header: previous/next day buttons around the lunar month and day glyphs
 * and the gan-zhi line.
 */
public final class Almanac2HeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrevDay;

  @NonNull
  public final LinearLayout layoutDate;

  /**
   * Month and day each take two ImageViews, numbered 1 and 2. All four share a type, so the
   * constructor's argument order alone keeps them from being swapped.
   */
  @NonNull
  public final ImageView ivLunarMonth1;

  @NonNull
  public final ImageView ivLunarMonth2;

  @NonNull
  public final ImageView ivLunarDay1;

  @NonNull
  public final ImageView ivLunarDay2;

  @NonNull
  public final TextView tvGanZhi;

  @NonNull
  public final ImageView ivNextDay;

  /**
   * Plain field assignment with no checks; bind is the route that guarantees all eight are
   * non-null.
   */
  public Almanac2HeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPrevDay,
      @NonNull LinearLayout layoutDate, @NonNull ImageView ivLunarMonth1,
      @NonNull ImageView ivLunarMonth2, @NonNull ImageView ivLunarDay1,
      @NonNull ImageView ivLunarDay2, @NonNull TextView tvGanZhi, @NonNull ImageView ivNextDay) {
    this.rootView = rootView;
    this.ivPrevDay = ivPrevDay;
    this.layoutDate = layoutDate;
    this.ivLunarMonth1 = ivLunarMonth1;
    this.ivLunarMonth2 = ivLunarMonth2;
    this.ivLunarDay1 = ivLunarDay1;
    this.ivLunarDay2 = ivLunarDay2;
    this.tvGanZhi = tvGanZhi;
    this.ivNextDay = ivNextDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static Almanac2HeaderBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // Example: if the root has iv_prev_day and layout_date but no iv_lunar_month1, the third step
    // breaks with id at R.id.iv_lunar_month1. The thrown message names that ID even if iv_next_day
    // is missing too.
    missingId: {
      id = R.id.iv_prev_day;
      ImageView ivPrevDay = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevDay == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.iv_lunar_month1;
      ImageView ivLunarMonth1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLunarMonth1 == null) {
        break missingId;
      }

      id = R.id.iv_lunar_month2;
      ImageView ivLunarMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLunarMonth2 == null) {
        break missingId;
      }

      id = R.id.iv_lunar_day1;
      ImageView ivLunarDay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLunarDay1 == null) {
        break missingId;
      }

      id = R.id.iv_lunar_day2;
      ImageView ivLunarDay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLunarDay2 == null) {
        break missingId;
      }

      id = R.id.tv_gan_zhi;
      TextView tvGanZhi = ViewBindings.findChildViewById(rootView, id);
      if (tvGanZhi == null) {
        break missingId;
      }

      id = R.id.iv_next_day;
      ImageView ivNextDay = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDay == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookups, so a root of another type throws
      // ClassCastException only once all eight children were found.
      return new Almanac2HeaderBinding((LinearLayout) rootView, ivPrevDay, layoutDate,
          ivLunarMonth1, ivLunarMonth2, ivLunarDay1, ivLunarDay2, tvGanZhi, ivNextDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
