/*
 * Inflates or wraps the about-us layout and looks up its six named child views once, so screens
 * reach them through final fields instead of repeated lookups. Either inflate overload ends in
 * bind, which checks each view in field order and throws on the first one absent. The title bar
 * gets its own nested binding from BackTitleBarBinding.bind. After construction every field is
 * non-null and keeps pointing at the same views.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

import app.ui.binding.BackTitleBarBinding;

/**
 * Binds activity_about_us: title bar, app logo, name and version, and the agreement rows.
 */
public final class AboutUsBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts it to LinearLayout, so a layout whose root is another
   * type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the included title bar view rather than holding the raw view, so its children are
   * reached through the nested binding.
   */
  @NonNull
  public final BackTitleBarBinding titleBar;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final LinearLayout privacyPolicyItem;

  @NonNull
  public final LinearLayout userAgreementItem;

  public AboutUsBinding(@NonNull LinearLayout rootView, @NonNull BackTitleBarBinding titleBar,
      @NonNull ImageView logoImage, @NonNull TextView appNameText, @NonNull TextView versionText,
      @NonNull LinearLayout privacyPolicyItem, @NonNull LinearLayout userAgreementItem) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.logoImage = logoImage;
    this.appNameText = appNameText;
    this.versionText = versionText;
    this.privacyPolicyItem = privacyPolicyItem;
    this.userAgreementItem = userAgreementItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent generates LayoutParams for the root, so its layout_ attributes
    // are dropped until a container adds the view.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root in both cases. When attaching
    // is asked for, addView is done by hand afterwards, so bind always receives the root itself.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.title_bar;
      // findChildViewById searches beneath rootView, so an ID carried by the root itself is not
      // matched.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is created as soon as the title bar is found, before the remaining
      // views are looked up.
      BackTitleBarBinding bindingTitleBar = BackTitleBarBinding.bind(titleBar);

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.app_name_text;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.privacy_policy_item;
      LinearLayout privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyItem == null) {
        break missingId;
      }

      id = R.id.user_agreement_item;
      LinearLayout userAgreementItem = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementItem == null) {
        break missingId;
      }

      return new AboutUsBinding((LinearLayout) rootView, bindingTitleBar, logoImage, appNameText,
          versionText, privacyPolicyItem, userAgreementItem);
    }
    // id still holds the last ID tried. For example, if version_text is absent, the title bar,
    // logo and app name were found, and the message ends in id/version_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
