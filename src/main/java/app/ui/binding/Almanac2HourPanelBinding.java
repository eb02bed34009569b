/*
 * Binds the hour panel by finding two included sub-layouts and binding each with its own binding
 * class, so callers reach their inner views through currentHour and hourRow. bind finds and binds
 * current_hour completely before it looks for hour_row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds include_almanac2_hour_panel: the current double-hour card and the row of all twelve hours.
 */
public final class Almanac2HourPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as nested bindings rather than views; their roots are the views bind found under
   * current_hour and hour_row.
   */
  @NonNull
  public final Almanac2CurrentHourBinding currentHour;

  @NonNull
  public final Almanac2HourRowBinding hourRow;

  public Almanac2HourPanelBinding(@NonNull LinearLayout rootView,
      @NonNull Almanac2CurrentHourBinding currentHour, @NonNull Almanac2HourRowBinding hourRow) {
    this.rootView = rootView;
    this.currentHour = currentHour;
    this.hourRow = hourRow;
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
  public static Almanac2HourPanelBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.current_hour;
      View currentHour = ViewBindings.findChildViewById(rootView, id);
      if (currentHour == null) {
        break missingId;
      }
      // Runs before the hour_row lookup. An exception from this nested bind leaves this method at
      // once, so a missing hour_row would then go unreported.
      Almanac2CurrentHourBinding bindingCurrentHour = Almanac2CurrentHourBinding.bind(currentHour);

      id = R.id.hour_row;
      View hourRow = ViewBindings.findChildViewById(rootView, id);
      if (hourRow == null) {
        break missingId;
      }
      Almanac2HourRowBinding bindingHourRow = Almanac2HourRowBinding.bind(hourRow);

      return new Almanac2HourPanelBinding((LinearLayout) rootView, bindingCurrentHour,
          bindingHourRow);
    }
    // Only current_hour or hour_row can be named here, since id is set only to those two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
