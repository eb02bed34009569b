/*
 * Wraps the header include's single title TextView; it has no inflate method and is built by
 * SdkPolicyBinding.bind from the view it found as header.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds include_sdk_policy_header: the header title.
 */
public final class SdkPolicyHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvHeaderTitle;

  public SdkPolicyHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.tvHeaderTitle = tvHeaderTitle;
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
  public static SdkPolicyHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_header_title;
      // The lookup searches under the header root, and the header view itself must be a
      // LinearLayout for the cast below.
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new SdkPolicyHeaderBinding((LinearLayout) rootView, tvHeaderTitle);
    }
    // The only value id can hold here is R.id.tv_header_title, so the message always ends in
    // id/tv_header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
