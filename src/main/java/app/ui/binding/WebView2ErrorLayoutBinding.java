/*
 * Wraps an already inflated error include. There is no inflate method, so instances come only from
 * bind on a view taken from an enclosing layout, as WebView2Binding does. bind requires an
 * error_view LinearLayout among the root's descendants and a FrameLayout root.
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
 * Binds include_web_view2_error_layout: the error view handed to the web view manager; it holds
 * the reload button that WebView2Binding looks up.
 */
public final class WebView2ErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorView;

  public WebView2ErrorLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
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
  public static WebView2ErrorLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.error_view;
      // findChildViewById searches descendants only, so error_view must sit below the include's
      // root, not be the root itself.
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new WebView2ErrorLayoutBinding((FrameLayout) rootView, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
