/*
 * Exposes the single RecyclerView of the hour-list layout together with its LinearLayout root.
 * bind does one lookup and either builds the binding or throws with the resource name of rv_hour.
 * AlmanacHourSectionBinding calls it on its hour_list child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds include_almanac_hour_list: the horizontal list of the twelve double-hours.
 */
public final class AlmanacHourListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child field. The adapter and layout manager are not set here, so the caller must
   * supply them.
   */
  @NonNull
  public final RecyclerView rvHour;

  public AlmanacHourListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvHour) {
    this.rootView = rootView;
    this.rvHour = rvHour;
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
  public static AlmanacHourListBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // With a single lookup, the only ID this method can ever report is rv_hour.
    missingId: {
      id = R.id.rv_hour;
      RecyclerView rvHour = ViewBindings.findChildViewById(rootView, id);
      if (rvHour == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new AlmanacHourListBinding((LinearLayout) rootView, rvHour);
    }
    // getResourceName produces the package:id/rv_hour form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
