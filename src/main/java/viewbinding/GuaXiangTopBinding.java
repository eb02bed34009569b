/*
 * Collects a top bar's container row, back icon and three text views under one FrameLayout root.
 * GuaXiangBinding calls bind on its included view, so that included view becomes this root. The
 * root cast and the order of lookups decide which failure a broken layout produces.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds include_gua_xiang_top: a FrameLayout holding top_bar (the screen casts its layout params
 * to FrameLayout's and pads it below the status bar) with back, title, subtitle and level.
 */
public final class GuaXiangTopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  public GuaXiangTopBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout topBar,
      @NonNull ImageView ivBack, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.ivBack = ivBack;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static GuaXiangTopBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.top_bar;
      // Each lookup searches the subtree under the root, so these views may sit at any depth
      // inside it.
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, in which tvRight comes before the title and
      // subtitle. The cast requires the root to be a FrameLayout.
      return new GuaXiangTopBinding((FrameLayout) rootView, topBar, ivBack, tvRight, tvTitle,
          tvSubtitle);
    }
    // id names the lookup that broke out of the block; it is read only on that path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
