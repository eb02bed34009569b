/*
 * Gives typed access to the almanac header: the controls that step to the previous and next day,
 * the tappable date area, four image slots for the lunar month and day glyphs, and the gan-zhi
 * text. bind resolves the eight child views under the root in field order and throws, naming the
 * first absent ID. When all are found, it returns a binding whose root is the given view cast to
 * LinearLayout.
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
 * Binds include_almanac_header: previous/next day buttons around the lunar month and day glyphs
 * and the gan-zhi line.
 */
public final class AlmanacHeaderBinding implements ViewBinding {
  /**
   * The view bind was called with; getRoot hands back this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both day-stepping controls are typed ImageView, so callers get ImageView methods rather than
   * Button ones.
   */
  @NonNull
  public final ImageView btnPrevDay;

  /**
   * A LinearLayout container rather than a single view, so a listener set on it covers everything
   * inside it.
   */
  @NonNull
  public final LinearLayout layoutPickDate;

  /**
   * The lunar month takes two image slots, first and second, and the lunar day takes two more. A
   * two-glyph value therefore needs all four slots filled.
   */
  @NonNull
  public final ImageView ivLunarMonthFirst;

  @NonNull
  public final ImageView ivLunarMonthSecond;

  @NonNull
  public final ImageView ivLunarDayFirst;

  @NonNull
  public final ImageView ivLunarDaySecond;

  /**
   * The only text view in the header; every other date part is shown through images.
   */
  @NonNull
  public final TextView tvGanZhi;

  @NonNull
  public final ImageView btnNextDay;

  /**
   * The parameter order matches the field order. Six of the eight child parameters are ImageView,
   * so swapped arguments would compile without any error.
   */
  public AlmanacHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPrevDay,
      @NonNull LinearLayout layoutPickDate, @NonNull ImageView ivLunarMonthFirst,
      @NonNull ImageView ivLunarMonthSecond, @NonNull ImageView ivLunarDayFirst,
      @NonNull ImageView ivLunarDaySecond, @NonNull TextView tvGanZhi,
      @NonNull ImageView btnNextDay) {
    this.rootView = rootView;
    this.btnPrevDay = btnPrevDay;
    this.layoutPickDate = layoutPickDate;
    this.ivLunarMonthFirst = ivLunarMonthFirst;
    this.ivLunarMonthSecond = ivLunarMonthSecond;
    this.ivLunarDayFirst = ivLunarDayFirst;
    this.ivLunarDaySecond = ivLunarDaySecond;
    this.tvGanZhi = tvGanZhi;
    this.btnNextDay = btnNextDay;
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
  public static AlmanacHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // The lookups run from btn_prev_day through btn_next_day. For example, if iv_lunar_day_first
    // is the only view missing, the five checks before it pass and the block breaks there.
    missingId: {
      id = R.id.btn_prev_day;
      ImageView btnPrevDay = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevDay == null) {
        break missingId;
      }

      id = R.id.layout_pick_date;
      LinearLayout layoutPickDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickDate == null) {
        break missingId;
      }

      id = R.id.iv_lunar_month_first;
      ImageView ivLunarMonthFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivLunarMonthFirst == null) {
        break missingId;
      }

      id = R.id.iv_lunar_month_second;
      ImageView ivLunarMonthSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivLunarMonthSecond == null) {
        break missingId;
      }

      id = R.id.iv_lunar_day_first;
      ImageView ivLunarDayFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivLunarDayFirst == null) {
        break missingId;
      }

      id = R.id.iv_lunar_day_second;
      ImageView ivLunarDaySecond = ViewBindings.findChildViewById(rootView, id);
      if (ivLunarDaySecond == null) {
        break missingId;
      }

      id = R.id.tv_gan_zhi;
      TextView tvGanZhi = ViewBindings.findChildViewById(rootView, id);
      if (tvGanZhi == null) {
        break missingId;
      }

      id = R.id.btn_next_day;
      ImageView btnNextDay = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDay == null) {
        break missingId;
      }

      // Runs only when no lookup returned null; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new AlmanacHeaderBinding((LinearLayout) rootView, btnPrevDay, layoutPickDate,
          ivLunarMonthFirst, ivLunarMonthSecond, ivLunarDayFirst, ivLunarDaySecond, tvGanZhi,
          btnNextDay);
    }
    // Names the ID that failed, using the value id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
