/*
 * Wraps the hour row layout with a single RecyclerView reference. bind finds recycler_view below
 * the root and builds the binding, or throws with that ID if it is absent.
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
 * Binds include_almanac2_hour_row: the horizontal list of the twelve double-hours.
 */
public final class Almanac2HourRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child looked up, so any missing-view message from bind always names recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public Almanac2HourRowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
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
  public static Almanac2HourRowBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException here after
      // recycler_view was found.
      return new Almanac2HourRowBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
