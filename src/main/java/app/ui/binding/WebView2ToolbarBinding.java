/*
 * Binds the web screen's toolbar include from a view that an enclosing layout already inflated; no
 * inflate method exists. bind fetches the inner RelativeLayout, the back and browser buttons, the
 * title TextView and the action LinearLayout in field order. Only a complete set yields a binding,
 * and the first absent ID becomes the exception message.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds include_web_view2_toolbar: the fixed-height toolbar (back, title, open-in-browser) and its
 * bottom line.
 */
public final class WebView2ToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView browserButton;

  public WebView2ToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout toolbarLayout, @NonNull ImageView backButton,
      @NonNull TextView titleView, @NonNull LinearLayout actionLayout,
      @NonNull ImageView browserButton) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.backButton = backButton;
    this.titleView = titleView;
    this.actionLayout = actionLayout;
    this.browserButton = browserButton;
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
  public static WebView2ToolbarBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.toolbar_layout;
      // Each lookup searches the whole subtree below the root. Nesting the buttons inside
      // toolbarLayout or actionLayout therefore does not change how they are found.
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      // A view with this ID but of another type fails the implicit cast with ClassCastException
      // rather than taking the null path.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.browser_button;
      ImageView browserButton = ViewBindings.findChildViewById(rootView, id);
      if (browserButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException, and only
      // once all five children have been found.
      return new WebView2ToolbarBinding((LinearLayout) rootView, toolbarLayout, backButton,
          titleView, actionLayout, browserButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
