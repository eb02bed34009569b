/*
 * Holds typed references to the views of activity_almanac. inflate builds the layout and hands its
 * root to bind. bind looks up each required child by ID in field order, binds the included toolbar
 * through its own binding, and stores the results in final fields. Nothing is looked up again
 * after construction. A missing view stops binding with an exception instead of leaving a null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds activity_almanac: back button, title block, selected date with back-to-today, and the
 * ll_container frame that holds the almanac fragment.
 */
public final class ActivityAlmanacBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; bind casts it, so it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Wraps the included toolbar layout, built by Almanac3ToolbarBinding.bind from the view with ID
   * toolbar.
   */
  @NonNull
  public final Almanac3ToolbarBinding toolbar;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvBackToday;

  public ActivityAlmanacBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull Almanac3ToolbarBinding toolbar, @NonNull TextView tvSelectedDate,
      @NonNull TextView tvBackToday) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvSelectedDate = tvSelectedDate;
    this.tvBackToday = tvBackToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlmanacBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, which the caller must add to a window or parent.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root afterwards, because inflating
    // with true returns the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_almanac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static ActivityAlmanacBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own bind can throw for its missing children before the later IDs here are
      // checked.
      Almanac3ToolbarBinding bindingToolbar = Almanac3ToolbarBinding.bind(toolbar);

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tv_back_today;
      TextView tvBackToday = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToday == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAlmanacBinding((LinearLayout) rootView, ivBack, bindingToolbar, tvSelectedDate,
          tvBackToday);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
