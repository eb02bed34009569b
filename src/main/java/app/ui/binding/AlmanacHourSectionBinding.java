/*
 * Composes two nested bindings, the current-hour card and the hour list, under one LinearLayout
 * root. bind finds each included child by ID and immediately hands it to that child binding's own
 * bind. So a missing view can be reported at either level: a missing include is reported by this
 * method, and a missing view inside an include is reported by the nested bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds include_almanac_hour_section: the current double-hour card and the row of all twelve
 * hours.
 */
public final class AlmanacHourSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view. Its getRoot is the child found under R.id.current_hour,
   * and its fields reach into that card.
   */
  @NonNull
  public final AlmanacCurrentHourBinding currentHour;

  @NonNull
  public final AlmanacHourListBinding hourList;

  public AlmanacHourSectionBinding(@NonNull LinearLayout rootView,
      @NonNull AlmanacCurrentHourBinding currentHour, @NonNull AlmanacHourListBinding hourList) {
    this.rootView = rootView;
    this.currentHour = currentHour;
    this.hourList = hourList;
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
  public static AlmanacHourSectionBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.current_hour;
      // Looked up as a plain View, because its type is checked only later, by the cast inside
      // AlmanacCurrentHourBinding.bind.
      View currentHour = ViewBindings.findChildViewById(rootView, id);
      if (currentHour == null) {
        break missingId;
      }
      // Runs before hour_list is checked. If the card lacks, say, tv_time, its
      // NullPointerException names tv_time and escapes from here, so a missing hour_list would not
      // be reported in the same run.
      AlmanacCurrentHourBinding bindingCurrentHour = AlmanacCurrentHourBinding.bind(currentHour);

      id = R.id.hour_list;
      View hourList = ViewBindings.findChildViewById(rootView, id);
      if (hourList == null) {
        break missingId;
      }
      // Same pattern as the card: AlmanacHourListBinding.bind throws with rv_hour if the list's
      // RecyclerView is missing, and that ID does not come from this method's id variable.
      AlmanacHourListBinding bindingHourList = AlmanacHourListBinding.bind(hourList);

      return new AlmanacHourSectionBinding((LinearLayout) rootView, bindingCurrentHour,
          bindingHourList);
    }
    // Reached only when one of the two include IDs is absent; failures inside the nested binds
    // never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
