/*
 * Binds the yi and ji section: one container and the two text lines it holds. bind resolves three
 * child IDs in field order and throws on the first missing one. Otherwise it builds the binding
 * around the root, cast to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds include_almanac_yi_ji_section: the day's suitable (yi) and unsuitable (ji) lines.
 */
public final class AlmanacYiJiSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The section 0 container. AlmanacDetailSectionBinding holds a separate layoutSection0Detail,
   * which is not part of this binding.
   */
  @NonNull
  public final LinearLayout layoutSection0;

  @NonNull
  public final TextView tvYi;

  @NonNull
  public final TextView tvJi;

  /**
   * Takes the two TextViews in yi, ji order. They share a type, so swapping them compiles without
   * error and shows each line in the other's slot.
   */
  public AlmanacYiJiSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSection0, @NonNull TextView tvYi, @NonNull TextView tvJi) {
    this.rootView = rootView;
    this.layoutSection0 = layoutSection0;
    this.tvYi = tvYi;
    this.tvJi = tvJi;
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
  public static AlmanacYiJiSectionBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // Checks run layout_section0, tv_yi, tv_ji. If only tv_ji is absent, the message names tv_ji
    // after the first two lookups pass.
    missingId: {
      id = R.id.layout_section0;
      LinearLayout layoutSection0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection0 == null) {
        break missingId;
      }

      id = R.id.tv_yi;
      TextView tvYi = ViewBindings.findChildViewById(rootView, id);
      if (tvYi == null) {
        break missingId;
      }

      id = R.id.tv_ji;
      TextView tvJi = ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new AlmanacYiJiSectionBinding((LinearLayout) rootView, layoutSection0, tvYi, tvJi);
    }
    // Uses the ID stored at the point of the break to build the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
