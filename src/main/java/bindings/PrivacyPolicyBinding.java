/*
 * Inflates or wraps the privacy policy layout, a title bar over a WebView, into a binding with
 * both views resolved once. The inflate overloads end in bind, which checks the title bar and then
 * the WebView. It throws with the resource name of the first missing ID.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

import app.ui.binding.BackTitleBarBinding;

/**
 * Binds activity_privacy_policy: title bar over a WebView.
 */
public final class PrivacyPolicyBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so the layout root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BackTitleBarBinding titleBar;

  /**
   * Resolved by ID beneath the root. Loading content into it is left to the screen that owns this
   * binding.
   */
  @NonNull
  public final WebView webView;

  public PrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull BackTitleBarBinding titleBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the root as the returned view. Attaching is a separate addView,
    // so bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static PrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      BackTitleBarBinding bindingTitleBar = BackTitleBarBinding.bind(titleBar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PrivacyPolicyBinding((LinearLayout) rootView, bindingTitleBar, webView);
    }
    // If the title bar was found but web_view was not, id holds R.id.web_view and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
