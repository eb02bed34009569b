/*
 * Binds the SDK policy screen: a header include with a WebView beneath it. bind first resolves the
 * header view and wraps it with SdkPolicyHeaderBinding, then finds the WebView, and builds the
 * binding only after both succeed. inflate creates the layout, attaches it when asked and routes
 * through bind.
 */
package databinding;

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

/**
 * Binds activity_sdk_policy: header title over a WebView.
 */
public final class SdkPolicyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding; the header's title text is reached as header.tvHeaderTitle.
   */
  @NonNull
  public final SdkPolicyHeaderBinding header;

  @NonNull
  public final WebView webView;

  public SdkPolicyBinding(@NonNull LinearLayout rootView, @NonNull SdkPolicyHeaderBinding header,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static SdkPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attachment, when asked for, follows on the next
    // lines, so bind still gets the inflated root.
    View root = inflater.inflate(R.layout.activity_sdk_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static SdkPolicyBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // A missing tv_header_title makes this nested bind throw with that ID before web_view is
      // looked up.
      SdkPolicyHeaderBinding bindingHeader = SdkPolicyHeaderBinding.bind(header);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new SdkPolicyBinding((LinearLayout) rootView, bindingHeader, webView);
    }
    // Here id is R.id.header or R.id.web_view, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
