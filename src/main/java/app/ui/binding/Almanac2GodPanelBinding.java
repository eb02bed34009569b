/*
 * Collects typed references to the god panel's views: the layoutGods and layoutEmptyWu containers
 * and seven TextViews. bind resolves the nine IDs in field order and builds the object only if
 * every one is present; otherwise it reports the first missing ID. The constructor just stores
 * what it gets, and getRoot returns the LinearLayout root.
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
 * Binds include_almanac2_god_panel: the directions of the day's gods and the empty-death (kong
 * wang) line.
 */
public final class Almanac2GodPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutGods;

  /**
   * The six god TextViews share one type, so the constructor's positional order is the only thing
   * keeping tvXiGod through tvShengMen apart; swapping two arguments would still compile.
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
  public final TextView tvYingGod;

  @NonNull
  public final TextView tvShengMen;

  @NonNull
  public final LinearLayout layoutEmptyWu;

  @NonNull
  public final TextView tvEmptyWu;

  /**
   * Stores references without checks; bind is the path that guarantees all nine are non-null.
   */
  public Almanac2GodPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutGods,
      @NonNull TextView tvXiGod, @NonNull TextView tvFuGod, @NonNull TextView tvCaiGod,
      @NonNull TextView tvYangGod, @NonNull TextView tvYingGod, @NonNull TextView tvShengMen,
      @NonNull LinearLayout layoutEmptyWu, @NonNull TextView tvEmptyWu) {
    this.rootView = rootView;
    this.layoutGods = layoutGods;
    this.tvXiGod = tvXiGod;
    this.tvFuGod = tvFuGod;
    this.tvCaiGod = tvCaiGod;
    this.tvYangGod = tvYangGod;
    this.tvYingGod = tvYingGod;
    this.tvShengMen = tvShengMen;
    this.layoutEmptyWu = layoutEmptyWu;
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
  public static Almanac2GodPanelBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // Example: if tv_xi_god and tv_fu_god exist but tv_cai_god does not, the break leaves id at
    // R.id.tv_cai_god and the message names it. tv_yang_god and the later IDs are never looked up.
    missingId: {
      id = R.id.layout_gods;
      LinearLayout layoutGods = ViewBindings.findChildViewById(rootView, id);
      if (layoutGods == null) {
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

      id = R.id.tv_ying_god;
      TextView tvYingGod = ViewBindings.findChildViewById(rootView, id);
      if (tvYingGod == null) {
        break missingId;
      }

      id = R.id.tv_sheng_men;
      TextView tvShengMen = ViewBindings.findChildViewById(rootView, id);
      if (tvShengMen == null) {
        break missingId;
      }

      id = R.id.layout_empty_wu;
      LinearLayout layoutEmptyWu = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyWu == null) {
        break missingId;
      }

      id = R.id.tv_empty_wu;
      TextView tvEmptyWu = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyWu == null) {
        break missingId;
      }

      // The root cast happens after all nine lookups, so a root that is not a LinearLayout fails
      // with ClassCastException instead of the missing-view message.
      return new Almanac2GodPanelBinding((LinearLayout) rootView, layoutGods, tvXiGod, tvFuGod,
          tvCaiGod, tvYangGod, tvYingGod, tvShengMen, layoutEmptyWu, tvEmptyWu);
    }
    // id always holds the failing ID here; getResourceName expands it to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
