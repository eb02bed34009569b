/*
 * Binds the date-offset screen. inflate builds fragment_date_picker, and bind resolves its ten
 * required children in field order, then builds the object in a single constructor call. The add
 * and subtract choices are each an image and a label held as separate views. A single missing
 * child aborts binding with a NullPointerException naming it, and the root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds fragment_date_picker: the start date, the add/subtract choice, the day count and the
 * resulting solar and lunar dates.
 */
public final class FragmentDatePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectDateLayout;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final ImageView addSelectImage;

  @NonNull
  public final TextView addText;

  @NonNull
  public final ImageView subtractSelectImage;

  @NonNull
  public final TextView subtractText;

  @NonNull
  public final EditText dayCountEdit;

  @NonNull
  public final TextView resultDateText;

  @NonNull
  public final TextView resultLunarText;

  @NonNull
  public final TextView resetButton;

  public FragmentDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectDateLayout, @NonNull TextView startDateText,
      @NonNull ImageView addSelectImage, @NonNull TextView addText,
      @NonNull ImageView subtractSelectImage, @NonNull TextView subtractText,
      @NonNull EditText dayCountEdit, @NonNull TextView resultDateText,
      @NonNull TextView resultLunarText, @NonNull TextView resetButton) {
    this.rootView = rootView;
    this.selectDateLayout = selectDateLayout;
    this.startDateText = startDateText;
    this.addSelectImage = addSelectImage;
    this.addText = addText;
    this.subtractSelectImage = subtractSelectImage;
    this.subtractText = subtractText;
    this.dayCountEdit = dayCountEdit;
    this.resultDateText = resultDateText;
    this.resultLunarText = resultLunarText;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root for bind. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static FragmentDatePickerBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      // select_date_layout is looked up first, so it is the one reported when it is absent, even
      // if later IDs are absent too.
      id = R.id.select_date_layout;
      LinearLayout selectDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDateLayout == null) {
        break missingId;
      }

      id = R.id.start_date_text;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      // Each choice's mark is checked before its label, so a layout missing both add views reports
      // add_select_image.
      id = R.id.add_select_image;
      ImageView addSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (addSelectImage == null) {
        break missingId;
      }

      id = R.id.add_text;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.subtract_select_image;
      ImageView subtractSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (subtractSelectImage == null) {
        break missingId;
      }

      id = R.id.subtract_text;
      TextView subtractText = ViewBindings.findChildViewById(rootView, id);
      if (subtractText == null) {
        break missingId;
      }

      id = R.id.day_count_edit;
      // The view with day_count_edit must be an EditText or a subclass. A plain TextView with this
      // ID throws ClassCastException from this assignment.
      EditText dayCountEdit = ViewBindings.findChildViewById(rootView, id);
      if (dayCountEdit == null) {
        break missingId;
      }

      id = R.id.result_date_text;
      TextView resultDateText = ViewBindings.findChildViewById(rootView, id);
      if (resultDateText == null) {
        break missingId;
      }

      id = R.id.result_lunar_text;
      TextView resultLunarText = ViewBindings.findChildViewById(rootView, id);
      if (resultLunarText == null) {
        break missingId;
      }

      // reset_button is the tenth and last child, so reaching it means all nine before it exist.
      id = R.id.reset_button;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The argument order must follow the constructor exactly. Several parameters are TextViews,
      // so a swap would compile and bind the wrong fields.
      return new FragmentDatePickerBinding((LinearLayout) rootView, selectDateLayout, startDateText,
          addSelectImage, addText, subtractSelectImage, subtractText, dayCountEdit, resultDateText,
          resultLunarText, resetButton);
    }
    // id names whichever lookup failed, for example R.id.day_count_edit, in full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
