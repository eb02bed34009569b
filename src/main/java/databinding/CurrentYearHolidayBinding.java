/*
 * Holds typed references for activity_current_year_holiday: the included title toolbar as a
 * ToolbarTitleBinding, and the holiday RecyclerView. inflate creates the layout and passes its
 * root to bind. bind finds the include and binds it, then finds the list, and constructs only when
 * both succeed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

import app.ui.binding.ToolbarTitleBinding;

/**
 * Binds activity_current_year_holiday: toolbar over the list of this year's holidays.
 */
public final class CurrentYearHolidayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarTitleBinding includedTitle;

  /**
   * The binding attaches no adapter or layout manager, so whoever uses it must set both before any
   * items show.
   */
  @NonNull
  public final RecyclerView rvHolidays;

  public CurrentYearHolidayBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarTitleBinding includedTitle, @NonNull RecyclerView rvHolidays) {
    this.rootView = rootView;
    this.includedTitle = includedTitle;
    this.rvHolidays = rvHolidays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentYearHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static CurrentYearHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; addView
    // attaches it when asked.
    View root = inflater.inflate(R.layout.activity_current_year_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static CurrentYearHolidayBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.included_title;
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      // The nested bind runs before rv_holidays is looked up, so a fault inside the toolbar is
      // reported first.
      ToolbarTitleBinding bindingIncludedTitle = ToolbarTitleBinding.bind(includedTitle);

      id = R.id.rv_holidays;
      RecyclerView rvHolidays = ViewBindings.findChildViewById(rootView, id);
      if (rvHolidays == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was handed another kind of
      // root.
      return new CurrentYearHolidayBinding((LinearLayout) rootView, bindingIncludedTitle,
          rvHolidays);
    }
    // Turns the failed ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
