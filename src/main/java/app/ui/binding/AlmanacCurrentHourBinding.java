/*
 * Holds direct references to the views of the current double-hour card, so callers can fill them
 * without looking each one up again. bind is the only way to build it here. It resolves each child
 * ID under the given root in a fixed order and stops at the first one that is absent. If all are
 * found, it wraps them around the root cast to LinearLayout. AlmanacHourSectionBinding calls bind
 * on its included card view, so any failure here surfaces during that parent's bind.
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
 * Binds include_almanac_current_hour: the current double-hour with its luck mark, time, star god
 * and directions.
 */
public final class AlmanacCurrentHourBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHourJiXiong;

  @NonNull
  public final TextView tvShiChen;

  @NonNull
  public final ImageView ivLuck;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvStarGod;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDirectionDetail;

  public AlmanacCurrentHourBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHourJiXiong, @NonNull TextView tvShiChen,
      @NonNull ImageView ivLuck, @NonNull TextView tvTime, @NonNull TextView tvStarGod,
      @NonNull TextView tvDirection, @NonNull TextView tvDirectionDetail) {
    this.rootView = rootView;
    this.layoutHourJiXiong = layoutHourJiXiong;
    this.tvShiChen = tvShiChen;
    this.ivLuck = ivLuck;
    this.tvTime = tvTime;
    this.tvStarGod = tvStarGod;
    this.tvDirection = tvDirection;
    this.tvDirectionDetail = tvDirectionDetail;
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
  public static AlmanacCurrentHourBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // came back null. For example, if tv_time and tv_star_god are both absent, the block breaks at
    // tv_time and the message reports tv_time.
    missingId: {
      id = R.id.layout_hour_ji_xiong;
      LinearLayout layoutHourJiXiong = ViewBindings.findChildViewById(rootView, id);
      if (layoutHourJiXiong == null) {
        break missingId;
      }

      id = R.id.tv_shi_chen;
      TextView tvShiChen = ViewBindings.findChildViewById(rootView, id);
      if (tvShiChen == null) {
        break missingId;
      }

      id = R.id.iv_luck;
      ImageView ivLuck = ViewBindings.findChildViewById(rootView, id);
      if (ivLuck == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_star_god;
      TextView tvStarGod = ViewBindings.findChildViewById(rootView, id);
      if (tvStarGod == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_direction_detail;
      TextView tvDirectionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionDetail == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AlmanacCurrentHourBinding((LinearLayout) rootView, layoutHourJiXiong, tvShiChen,
          ivLuck, tvTime, tvStarGod, tvDirection, tvDirectionDetail);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
