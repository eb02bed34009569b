/*
 * Binds the top bar's four children in a fixed order: back button, title, nested date bar and
 * zodiac button. bind stops at the first missing view, so a layout missing both the title and the
 * zodiac button reports only title_text.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds include_zodiac_detail_top_bar: back button, title, date block and the zodiac picker
 * button.
 */
public final class ZodiacDetailTopBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ZodiacDetailDateBarBinding dateBar;

  @NonNull
  public final ImageView zodiacButton;

  public ZodiacDetailTopBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView titleText, @NonNull ZodiacDetailDateBarBinding dateBar,
      @NonNull ImageView zodiacButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.dateBar = dateBar;
    this.zodiacButton = zodiacButton;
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
  public static ZodiacDetailTopBarBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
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

      id = R.id.date_bar;
      View dateBar = ViewBindings.findChildViewById(rootView, id);
      if (dateBar == null) {
        break missingId;
      }
      // Binding the date bar here means its missing children throw before zodiac_button is
      // checked, and the message names the inner ID.
      ZodiacDetailDateBarBinding bindingDateBar = ZodiacDetailDateBarBinding.bind(dateBar);

      id = R.id.zodiac_button;
      ImageView zodiacButton = ViewBindings.findChildViewById(rootView, id);
      if (zodiacButton == null) {
        break missingId;
      }

      // All four were found, so the root cast to LinearLayout becomes the binding.
      return new ZodiacDetailTopBarBinding((LinearLayout) rootView, backButton, titleText,
          bindingDateBar, zodiacButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
