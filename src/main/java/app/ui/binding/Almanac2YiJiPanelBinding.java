/*
 * Gives typed access to the yi/ji panel: a layoutYiJi container and the tvYi and tvJi text lines.
 * bind resolves the three IDs in that order and constructs the binding only when all exist;
 * otherwise it reports the first absent one. getRoot returns the LinearLayout root.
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
 * Binds include_almanac2_yi_ji_panel: the day's suitable (yi) and unsuitable (ji) lines.
 */
public final class Almanac2YiJiPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutYiJi;

  /**
   * tvYi and tvJi share a type and sit next to each other in the constructor, so swapping them
   * there would compile and put each text in the other's view.
   */
  @NonNull
  public final TextView tvYi;

  @NonNull
  public final TextView tvJi;

  public Almanac2YiJiPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutYiJi,
      @NonNull TextView tvYi, @NonNull TextView tvJi) {
    this.rootView = rootView;
    this.layoutYiJi = layoutYiJi;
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
  public static Almanac2YiJiPanelBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // Example: a root with layout_yi_ji and tv_ji but no tv_yi breaks at the second step, and the
    // message names tv_yi; tv_ji is never looked up.
    missingId: {
      id = R.id.layout_yi_ji;
      LinearLayout layoutYiJi = ViewBindings.findChildViewById(rootView, id);
      if (layoutYiJi == null) {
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

      return new Almanac2YiJiPanelBinding((LinearLayout) rootView, layoutYiJi, tvYi, tvJi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
