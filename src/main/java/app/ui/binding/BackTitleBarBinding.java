/*
 * Holds the back control and title text of a shared title bar whose root is a LinearLayout. bind
 * looks up back_button and then title_text, throws naming the first one missing, and otherwise
 * builds the binding. It offers no inflate, so it is reached by binding a view that already
 * exists.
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
 * Binds include_back_title_bar, the back button and title shared by several settings screens.
 */
public final class BackTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An ImageView, so any click listener is attached to it by the caller; nothing in this file sets
   * one.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  public BackTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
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
  public static BackTitleBarBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // Only two lookups. If both views are absent, back_button is the one reported, because it is
    // checked first.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the bar's top view is not a
      // LinearLayout.
      return new BackTitleBarBinding((LinearLayout) rootView, backButton, titleText);
    }
    // Converts the failing ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
