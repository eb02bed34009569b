/*
 * Holds typed references for the included content layout, with the date toolbar wrapped in its own
 * ToolbarDateBinding. Unlike the activity bindings it has no inflate method. A parent binding
 * finds the include's root and passes it to bind, which resolves the IDs in field order and
 * returns only when all of them are present.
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
 * Binds include_activity_constellation_content: the star toolbar (back, date, star picker) and the
 * expand/collapse toggle.
 */
public final class ActivityConstellationContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Nested binding for the date toolbar; bind fills it before it looks up the star picker.
   */
  @NonNull
  public final ToolbarDateBinding toolbarDate;

  @NonNull
  public final LinearLayout starPicker;

  @NonNull
  public final TextView tvStarName;

  @NonNull
  public final TextView tvExpand;

  public ActivityConstellationContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ToolbarDateBinding toolbarDate,
      @NonNull LinearLayout starPicker, @NonNull TextView tvStarName, @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.toolbarDate = toolbarDate;
    this.starPicker = starPicker;
    this.tvStarName = tvStarName;
    this.tvExpand = tvExpand;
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
  public static ActivityConstellationContentBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // Each step sets id before its lookup, so breaking out leaves the failed ID for the message
    // below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar_date;
      // Taken as a plain View; ToolbarDateBinding.bind then checks the toolbar's inner views and
      // throws on the first missing one, before star_picker is tried.
      View toolbarDate = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDate == null) {
        break missingId;
      }
      ToolbarDateBinding bindingToolbarDate = ToolbarDateBinding.bind(toolbarDate);

      id = R.id.star_picker;
      LinearLayout starPicker = ViewBindings.findChildViewById(rootView, id);
      if (starPicker == null) {
        break missingId;
      }

      id = R.id.tv_star_name;
      TextView tvStarName = ViewBindings.findChildViewById(rootView, id);
      if (tvStarName == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws ClassCastException
      // here.
      return new ActivityConstellationContentBinding((LinearLayout) rootView, ivBack,
          bindingToolbarDate, starPicker, tvStarName, tvExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
