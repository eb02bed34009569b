/*
 * Gives typed access to the loading include. It has no inflate method and is bound only from a
 * view that an enclosing layout already inflated, such as WebView2Binding's loading_layout. The
 * include is accepted only when it has a FrameLayout root containing a loading_view LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds include_web_view2_loading_layout: the view shown while the page loads.
 */
public final class WebView2LoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadingView;

  public WebView2LoadingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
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
  public static WebView2LoadingLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.loading_view;
      // findChildViewById skips the root itself, so loading_view must be a descendant. On no match
      // it returns null, and the break below reports loading_view.
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast runs last, after the child lookup has succeeded.
      return new WebView2LoadingLayoutBinding((FrameLayout) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
