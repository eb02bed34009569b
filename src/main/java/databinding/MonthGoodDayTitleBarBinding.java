/*
 * Binds the title bar include of the good-day screen: back icon, title, more button and a nested
 * date bar binding. It is built only through bind, which MonthGoodDayBinding.bind calls with the
 * view it found as title_bar. Each view is looked up in turn under the given root, and the date
 * bar include is handed to MonthGoodDayDateBarBinding.bind as soon as it is found.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds include_month_good_day_title_bar: back, title, date block and the "more" button.
 */
public final class MonthGoodDayTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is a nested binding rather than a view, so the two date TextViews are reached as
   * dateBar.tvToolbarDate and dateBar.tvToolbarDate2.
   */
  @NonNull
  public final MonthGoodDayDateBarBinding dateBar;

  @NonNull
  public final TextView tvMore;

  public MonthGoodDayTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull MonthGoodDayDateBarBinding dateBar,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.dateBar = dateBar;
    this.tvMore = tvMore;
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
  public static MonthGoodDayTitleBarBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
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

      id = R.id.date_bar;
      View dateBar = ViewBindings.findChildViewById(rootView, id);
      if (dateBar == null) {
        break missingId;
      }
      // If a date line is missing, this call throws with that inner ID and tv_more is never
      // checked.
      MonthGoodDayDateBarBinding bindingDateBar = MonthGoodDayDateBarBinding.bind(dateBar);

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new MonthGoodDayTitleBarBinding((LinearLayout) rootView, ivBack, tvTitle,
          bindingDateBar, tvMore);
    }
    // Reached only after a break, with id left on the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
