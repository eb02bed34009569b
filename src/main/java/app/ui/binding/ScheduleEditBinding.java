/*
 * Inflates or wraps a schedule form layout with a LinearLayout root and exposes three EditTexts
 * and eight TextViews as public final fields. inflate builds the view tree detached, optionally
 * adds it to a parent, and passes it to bind. bind resolves each child by id in constructor order
 * and throws on the first absent one. Code that reads the form goes through these fields, so a
 * layout change must keep each id present and of the declared widget type, or bind fails at
 * runtime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds fragment_schedule_edit: title, start date and time, end time (id ll_end_datetime, fixed:
 * the date picker tells start from end by it), weekday, repeat, location and remark.
 */
public final class ScheduleEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final TextView startDateButton;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView weekButton;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final TextView repeatButton;

  @NonNull
  public final TextView repeatText;

  @NonNull
  public final EditText locationEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView saveButton;

  /**
   * The constructor mixes EditText and TextView parameters, so their order must match the call in
   * bind; it does no checking of its own.
   */
  public ScheduleEditBinding(@NonNull LinearLayout rootView, @NonNull EditText titleEdit,
      @NonNull TextView startDateButton, @NonNull TextView startTimeText,
      @NonNull TextView endTimeText, @NonNull TextView weekButton, @NonNull TextView weekText,
      @NonNull TextView repeatButton, @NonNull TextView repeatText, @NonNull EditText locationEdit,
      @NonNull EditText remarkEdit, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.titleEdit = titleEdit;
    this.startDateButton = startDateButton;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.weekButton = weekButton;
    this.weekText = weekText;
    this.repeatButton = repeatButton;
    this.repeatText = repeatText;
    this.locationEdit = locationEdit;
    this.remarkEdit = remarkEdit;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back with no parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ScheduleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the layout's own root, which is what bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_schedule_edit, parent, false);
    if (attachToParent) {
      // Attaching happens before binding, so a bind exception leaves the view in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static ScheduleEditBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.title_edit;
      // A view under this id of another type fails here with a ClassCastException from the generic
      // return, not with the missing-view message.
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.start_date_button;
      TextView startDateButton = ViewBindings.findChildViewById(rootView, id);
      if (startDateButton == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.ll_end_datetime;
      // The field type is TextView, so whatever view carries ll_end_datetime in the layout must be
      // a TextView or a subclass for this assignment to succeed.
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.week_button;
      TextView weekButton = ViewBindings.findChildViewById(rootView, id);
      if (weekButton == null) {
        break missingId;
      }

      id = R.id.week_text;
      TextView weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      id = R.id.repeat_button;
      TextView repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.repeat_text;
      TextView repeatText = ViewBindings.findChildViewById(rootView, id);
      if (repeatText == null) {
        break missingId;
      }

      id = R.id.location_edit;
      EditText locationEdit = ViewBindings.findChildViewById(rootView, id);
      if (locationEdit == null) {
        break missingId;
      }

      id = R.id.remark_edit;
      EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast comes last, so a wrong root
      // type is reported as a ClassCastException.
      return new ScheduleEditBinding((LinearLayout) rootView, titleEdit, startDateButton,
          startTimeText, endTimeText, weekButton, weekText, repeatButton, repeatText, locationEdit,
          remarkEdit, saveButton);
    }
    // id is the lookup that failed. For example, if remark_edit is absent after location_edit was
    // found, the message names R.id.remark_edit by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
