/*
 * Binds a toolbar date include that holds two TextViews, tv_date and tv_sub_date, from a view that
 * is already inflated, as there is no inflate method. bind checks both in order and builds the
 * binding only if both exist.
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
 * Binds include_toolbar_date: the solar and lunar date lines of a toolbar.
 */
public final class ToolbarDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubDate;

  /**
   * Stores the three references as given; bind is the path that ensures they are non-null and
   * belong to one tree.
   */
  public ToolbarDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvSubDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvSubDate = tvSubDate;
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
  public static ToolbarDateBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sub_date;
      TextView tvSubDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDate == null) {
        break missingId;
      }

      return new ToolbarDateBinding((LinearLayout) rootView, tvDate, tvSubDate);
    }
    // id is R.id.tv_date if the first lookup failed, otherwise R.id.tv_sub_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
