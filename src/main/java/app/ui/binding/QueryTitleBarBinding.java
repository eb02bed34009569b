/*
 * Holds typed references to a back ImageView, a title TextView and an action TextView found under
 * a LinearLayout root. Only bind is offered, so the caller must already have the inflated or
 * included view. bind looks up each child by id, stops at the first one that is absent, and
 * otherwise builds the binding in a single step.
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
 * Binds include_query_title_bar: back, title and a right-hand action, used by the lucky-day query
 * screens.
 */
public final class QueryTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView action;

  public QueryTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView title, @NonNull TextView action) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.action = action;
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
  public static QueryTitleBarBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a root that is not a
      // LinearLayout gives a ClassCastException rather than the missing-view message.
      return new QueryTitleBarBinding((LinearLayout) rootView, back, title, action);
    }
    // getResourceName turns the numeric id held in id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
