/*
 * Holds the two TextViews of the title bar's date block and is built only from an existing view,
 * since it has no inflate method. MonthGoodDayTitleBarBinding.bind calls bind with the view it
 * found as date_bar. Both lookups must succeed before the binding is built; otherwise the first
 * absent ID is reported.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds include_month_good_day_date_bar: the two date lines of the title bar.
 */
public final class MonthGoodDayDateBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvToolbarDate;

  @NonNull
  public final TextView tvToolbarDate2;

  public MonthGoodDayDateBarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToolbarDate,
      @NonNull TextView tvToolbarDate2) {
    this.rootView = rootView;
    this.tvToolbarDate = tvToolbarDate;
    this.tvToolbarDate2 = tvToolbarDate2;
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
  public static MonthGoodDayDateBarBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_toolbar_date;
      // The lookup searches below the given root, so the date bar view itself must be a
      // LinearLayout containing both TextViews.
      TextView tvToolbarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarDate == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_date2;
      TextView tvToolbarDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarDate2 == null) {
        break missingId;
      }

      return new MonthGoodDayDateBarBinding((LinearLayout) rootView, tvToolbarDate, tvToolbarDate2);
    }
    // Here id still holds the ID whose lookup failed, for example R.id.tv_toolbar_date2 if only
    // the second line is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
