/*
 * Wraps the gods section of the almanac: one container of god-direction texts and a second
 * container holding the kong wang line. bind looks the eight children up under the given root in
 * field order. It throws on the first one missing, and otherwise builds the binding around the
 * root cast to LinearLayout. Sections 1 and 11 here continue the numbering used by the other
 * almanac section bindings.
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
 * Binds include_almanac_gods_section: the directions of the day's gods and the empty-death (kong
 * wang) line.
 */
public final class AlmanacGodsSectionBinding implements ViewBinding {
  /**
   * The root given to bind, returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Container for section 1. The six god text views declared after it are looked up right after it
   * in bind.
   */
  @NonNull
  public final LinearLayout layoutSection1;

  /**
   * The six direction texts, tvXiGod through tvShenMen, are separate fields, so each can be set on
   * its own.
   */
  @NonNull
  public final TextView tvXiGod;

  @NonNull
  public final TextView tvFuGod;

  @NonNull
  public final TextView tvCaiGod;

  @NonNull
  public final TextView tvYangGod;

  @NonNull
  public final TextView tvYinGod;

  @NonNull
  public final TextView tvShenMen;

  /**
   * The second container of this layout. Its only text field that follows is tvEmptyWu.
   */
  @NonNull
  public final LinearLayout layoutSection11;

  @NonNull
  public final TextView tvEmptyWu;

  /**
   * Assigns each argument to the field of the same name. Apart from the root, the two
   * LinearLayouts sit at parameter positions 2 and 8, with TextViews everywhere else.
   */
  public AlmanacGodsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSection1, @NonNull TextView tvXiGod, @NonNull TextView tvFuGod,
      @NonNull TextView tvCaiGod, @NonNull TextView tvYangGod, @NonNull TextView tvYinGod,
      @NonNull TextView tvShenMen, @NonNull LinearLayout layoutSection11,
      @NonNull TextView tvEmptyWu) {
    this.rootView = rootView;
    this.layoutSection1 = layoutSection1;
    this.tvXiGod = tvXiGod;
    this.tvFuGod = tvFuGod;
    this.tvCaiGod = tvCaiGod;
    this.tvYangGod = tvYangGod;
    this.tvYinGod = tvYinGod;
    this.tvShenMen = tvShenMen;
    this.layoutSection11 = layoutSection11;
    this.tvEmptyWu = tvEmptyWu;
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
  public static AlmanacGodsSectionBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // Because the lookups run top to bottom, a layout lacking both tv_cai_god and tv_empty_wu
    // reports tv_cai_god.
    missingId: {
      id = R.id.layout_section1;
      LinearLayout layoutSection1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection1 == null) {
        break missingId;
      }

      id = R.id.tv_xi_god;
      TextView tvXiGod = ViewBindings.findChildViewById(rootView, id);
      if (tvXiGod == null) {
        break missingId;
      }

      id = R.id.tv_fu_god;
      TextView tvFuGod = ViewBindings.findChildViewById(rootView, id);
      if (tvFuGod == null) {
        break missingId;
      }

      id = R.id.tv_cai_god;
      TextView tvCaiGod = ViewBindings.findChildViewById(rootView, id);
      if (tvCaiGod == null) {
        break missingId;
      }

      id = R.id.tv_yang_god;
      TextView tvYangGod = ViewBindings.findChildViewById(rootView, id);
      if (tvYangGod == null) {
        break missingId;
      }

      id = R.id.tv_yin_god;
      TextView tvYinGod = ViewBindings.findChildViewById(rootView, id);
      if (tvYinGod == null) {
        break missingId;
      }

      id = R.id.tv_shen_men;
      TextView tvShenMen = ViewBindings.findChildViewById(rootView, id);
      if (tvShenMen == null) {
        break missingId;
      }

      id = R.id.layout_section11;
      LinearLayout layoutSection11 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection11 == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every field has a non-null
      // view.
      id = R.id.tv_empty_wu;
      TextView tvEmptyWu = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyWu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new AlmanacGodsSectionBinding((LinearLayout) rootView, layoutSection1, tvXiGod,
          tvFuGod, tvCaiGod, tvYangGod, tvYinGod, tvShenMen, layoutSection11, tvEmptyWu);
    }
    // Converts the ID recorded at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
