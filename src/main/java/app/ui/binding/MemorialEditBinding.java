/*
 * Turns fragment_memorial_edit into typed references: two EditText fields, two LinearLayout rows
 * and three TextViews. inflate builds the tree detached and passes the root to bind. bind resolves
 * each view in field order, breaking out at the first miss so the exception names that ID. Callers
 * attach listeners to the row layouts and read or write the text fields; this class only holds the
 * references.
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
 * Binds fragment_memorial_edit: the memorial name, its date and repeat rows and the note.
 */
public final class MemorialEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * One of two EditText fields; remark is the other, found later under its own ID.
   */
  @NonNull
  public final EditText textNote;

  /**
   * Typed as LinearLayout, so the view under date_btn must be that class or a subclass.
   */
  @NonNull
  public final LinearLayout dateBtn;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView optionId;

  @NonNull
  public final LinearLayout repeatBtn;

  @NonNull
  public final TextView repeatType;

  @NonNull
  public final EditText remark;

  public MemorialEditBinding(@NonNull LinearLayout rootView, @NonNull EditText textNote,
      @NonNull LinearLayout dateBtn, @NonNull TextView date, @NonNull TextView optionId,
      @NonNull LinearLayout repeatBtn, @NonNull TextView repeatType, @NonNull EditText remark) {
    this.rootView = rootView;
    this.textNote = textNote;
    this.dateBtn = dateBtn;
    this.date = date;
    this.optionId = optionId;
    this.repeatBtn = repeatBtn;
    this.repeatType = repeatType;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemorialEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static MemorialEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_memorial_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static MemorialEditBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // Search order: text_note, date_btn, date, option_id, repeat_btn, repeat_type, remark. If
    // repeat_btn is missing, the four earlier views are found and the message names repeat_btn.
    missingId: {
      id = R.id.text_note;
      EditText textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.date_btn;
      // The lookup is generic, so a view with this ID of another class throws ClassCastException
      // here rather than breaking to the missing-ID message.
      LinearLayout dateBtn = ViewBindings.findChildViewById(rootView, id);
      if (dateBtn == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.option_id;
      TextView optionId = ViewBindings.findChildViewById(rootView, id);
      if (optionId == null) {
        break missingId;
      }

      id = R.id.repeat_btn;
      LinearLayout repeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (repeatBtn == null) {
        break missingId;
      }

      id = R.id.repeat_type;
      TextView repeatType = ViewBindings.findChildViewById(rootView, id);
      if (repeatType == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a LinearLayout still
      // fails at this cast.
      return new MemorialEditBinding((LinearLayout) rootView, textNote, dateBtn, date, optionId,
          repeatBtn, repeatType, remark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
