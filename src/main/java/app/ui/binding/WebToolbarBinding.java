/*
 * Wraps an existing toolbar whose root is itself a Toolbar, exposing three images, a title text,
 * an inner RelativeLayout and a line view. With no inflate method, the tree is built elsewhere and
 * its root is passed to bind. Bind looks up six children in order, reuses the root for
 * toolbarView, and throws on the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

public final class WebToolbarBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root that is not an androidx Toolbar throws
   * ClassCastException.
   */
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShard;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * The same object as rootView; there is no separate inner toolbar.
   */
  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final View toolbarLine;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final ImageView webviewBack;

  public WebToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivShard, @NonNull RelativeLayout rlToolbar, @NonNull Toolbar toolbarView,
      @NonNull View toolbarLine, @NonNull TextView tvWebTitle, @NonNull ImageView webviewBack) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivShard = ivShard;
    this.rlToolbar = rlToolbar;
    this.toolbarView = toolbarView;
    this.toolbarLine = toolbarLine;
    this.tvWebTitle = tvWebTitle;
    this.webviewBack = webviewBack;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static WebToolbarBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_shard;
      ImageView ivShard = ViewBindings.findChildViewById(rootView, id);
      if (ivShard == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // The root cannot be reached through findChildViewById, which searches only below it, so the
      // root is reused. No id is set here, and a wrong root type surfaces as ClassCastException
      // rather than the missing-ID message.
      Toolbar toolbarView = (Toolbar) rootView;

      id = R.id.toolbar_line;
      View toolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      TextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.id.webview_back;
      ImageView webviewBack = ViewBindings.findChildViewById(rootView, id);
      if (webviewBack == null) {
        break missingId;
      }

      // rootView and toolbarView receive the same object, so either field reaches the toolbar.
      return new WebToolbarBinding((Toolbar) rootView, ivClose, ivShard, rlToolbar, toolbarView,
          toolbarLine, tvWebTitle, webviewBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
