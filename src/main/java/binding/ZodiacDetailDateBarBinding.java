/*
 * Binds the two text lines of the date bar to fields. bind checks date_text first and
 * sub_date_text second, and stops at the first one missing. There is no inflate here, because
 * ZodiacDetailTopBarBinding binds this from a view already inflated inside the top bar.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds include_zodiac_detail_date_bar: the solar and lunar date lines.
 */
public final class ZodiacDetailDateBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView subDateText;

  public ZodiacDetailDateBarBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView subDateText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.subDateText = subDateText;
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
  public static ZodiacDetailDateBarBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.sub_date_text;
      TextView subDateText = ViewBindings.findChildViewById(rootView, id);
      if (subDateText == null) {
        break missingId;
      }

      // Both views were found, so the root is cast to LinearLayout and becomes the binding; any
      // other root type throws ClassCastException here.
      return new ZodiacDetailDateBarBinding((LinearLayout) rootView, dateText, subDateText);
    }
    // Reached only through break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
