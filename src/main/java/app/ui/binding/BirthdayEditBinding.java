/*
 * Gives typed access to the views of the fragment_birthday_edit layout, including three text
 * inputs, a check box and a save button. Inflating builds the view tree and hands its root to
 * bind, which fetches eleven required descendants by ID in a fixed order. The holder is created
 * only after every lookup succeeds, so callers never get a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

public final class BirthdayEditBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; a root of any other type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText birthdayComment;

  @NonNull
  public final TextView birthdayDatetime;

  @NonNull
  public final EditText birthdayPerson;

  @NonNull
  public final ImageView gongNongli;

  @NonNull
  public final LinearLayout llBirthdayDatetime;

  /**
   * Found among the root's descendants by findChildViewById, so it is a separate view from
   * rootView even though its ID is ll_edit_root.
   */
  @NonNull
  public final LinearLayout llEditRoot;

  @NonNull
  public final LinearLayout llRemindChoice;

  @NonNull
  public final EditText personMobile;

  @NonNull
  public final CheckBox remindCheck;

  @NonNull
  public final TextView remindChoice;

  @NonNull
  public final Button save;

  public BirthdayEditBinding(@NonNull LinearLayout rootView, @NonNull EditText birthdayComment,
      @NonNull TextView birthdayDatetime, @NonNull EditText birthdayPerson,
      @NonNull ImageView gongNongli, @NonNull LinearLayout llBirthdayDatetime,
      @NonNull LinearLayout llEditRoot, @NonNull LinearLayout llRemindChoice,
      @NonNull EditText personMobile, @NonNull CheckBox remindCheck,
      @NonNull TextView remindChoice, @NonNull Button save) {
    this.rootView = rootView;
    this.birthdayComment = birthdayComment;
    this.birthdayDatetime = birthdayDatetime;
    this.birthdayPerson = birthdayPerson;
    this.gongNongli = gongNongli;
    this.llBirthdayDatetime = llBirthdayDatetime;
    this.llEditRoot = llEditRoot;
    this.llRemindChoice = llRemindChoice;
    this.personMobile = personMobile;
    this.remindCheck = remindCheck;
    this.remindChoice = remindChoice;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdayEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdayEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here; a given parent only provides layout params, and the root is
    // added below only when asked. Asking to attach with a null parent throws from the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_birthday_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdayEditBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // The eleven lookups run in this order, and each sets id first. If, say, remind_check is
    // missing, the first eight were found, the message names remind_check, and remind_choice and
    // save are not looked up.
    missingId: {
      id = R.id.birthday_comment;
      EditText birthdayComment = ViewBindings.findChildViewById(rootView, id);
      if (birthdayComment == null) {
        break missingId;
      }

      id = R.id.birthday_datetime;
      TextView birthdayDatetime = ViewBindings.findChildViewById(rootView, id);
      if (birthdayDatetime == null) {
        break missingId;
      }

      id = R.id.birthday_person;
      EditText birthdayPerson = ViewBindings.findChildViewById(rootView, id);
      if (birthdayPerson == null) {
        break missingId;
      }

      id = R.id.gong_nongli;
      ImageView gongNongli = ViewBindings.findChildViewById(rootView, id);
      if (gongNongli == null) {
        break missingId;
      }

      id = R.id.ll_birthday_datetime;
      LinearLayout llBirthdayDatetime = ViewBindings.findChildViewById(rootView, id);
      if (llBirthdayDatetime == null) {
        break missingId;
      }

      id = R.id.ll_edit_root;
      LinearLayout llEditRoot = ViewBindings.findChildViewById(rootView, id);
      if (llEditRoot == null) {
        break missingId;
      }

      id = R.id.ll_remind_choice;
      LinearLayout llRemindChoice = ViewBindings.findChildViewById(rootView, id);
      if (llRemindChoice == null) {
        break missingId;
      }

      id = R.id.person_mobile;
      EditText personMobile = ViewBindings.findChildViewById(rootView, id);
      if (personMobile == null) {
        break missingId;
      }

      id = R.id.remind_check;
      CheckBox remindCheck = ViewBindings.findChildViewById(rootView, id);
      if (remindCheck == null) {
        break missingId;
      }

      id = R.id.remind_choice;
      TextView remindChoice = ViewBindings.findChildViewById(rootView, id);
      if (remindChoice == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each field argument is non-null here.
      return new BirthdayEditBinding((LinearLayout) rootView, birthdayComment, birthdayDatetime,
          birthdayPerson, gongNongli, llBirthdayDatetime, llEditRoot, llRemindChoice, personMobile,
          remindCheck, remindChoice, save);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
