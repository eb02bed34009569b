/*
 * Inflates or wraps a reminder layout whose LinearLayout root holds four icon and label pairs and
 * a RecyclerView, and exposes them as public final fields. Both inflate overloads go through the
 * three-argument one, which inflates without attaching, optionally adds the root to the parent,
 * and then hands it to bind. bind does the id lookups in the same order as the constructor
 * parameters. A new view therefore needs a field, a constructor parameter, a lookup step and a
 * place in the final constructor call, all kept in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds fragment_remind_my: the four reminder-type shortcuts (schedule, important, birthday,
 * memorial) and the reminder list.
 */
public final class RemindMyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView scheduleIcon;

  @NonNull
  public final TextView scheduleText;

  @NonNull
  public final ImageView importantIcon;

  @NonNull
  public final TextView importantText;

  @NonNull
  public final ImageView birthdayIcon;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final ImageView memoryIcon;

  @NonNull
  public final TextView memoryText;

  @NonNull
  public final RecyclerView remindRecycler;

  /**
   * Stores the references as given, with no checks; only bind verifies that each one exists under
   * the root.
   */
  public RemindMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView scheduleIcon,
      @NonNull TextView scheduleText, @NonNull ImageView importantIcon,
      @NonNull TextView importantText, @NonNull ImageView birthdayIcon,
      @NonNull TextView birthdayText, @NonNull ImageView memoryIcon, @NonNull TextView memoryText,
      @NonNull RecyclerView remindRecycler) {
    this.rootView = rootView;
    this.scheduleIcon = scheduleIcon;
    this.scheduleText = scheduleText;
    this.importantIcon = importantIcon;
    this.importantText = importantText;
    this.birthdayIcon = birthdayIcon;
    this.birthdayText = birthdayText;
    this.memoryIcon = memoryIcon;
    this.memoryText = memoryText;
    this.remindRecycler = remindRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindMyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns the root detached, with no LayoutParams made
    // from a parent until some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static RemindMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_remind_my, parent, false);
    // The root is added to the parent before bind runs, so if bind then throws, the view stays
    // attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static RemindMyBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.schedule_icon;
      // findChildViewById is generic, so a view under this id that is not an ImageView fails the
      // assignment with a ClassCastException instead of reaching the null check.
      ImageView scheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleIcon == null) {
        break missingId;
      }

      id = R.id.schedule_text;
      TextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      id = R.id.important_icon;
      ImageView importantIcon = ViewBindings.findChildViewById(rootView, id);
      if (importantIcon == null) {
        break missingId;
      }

      id = R.id.important_text;
      TextView importantText = ViewBindings.findChildViewById(rootView, id);
      if (importantText == null) {
        break missingId;
      }

      id = R.id.birthday_icon;
      ImageView birthdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (birthdayIcon == null) {
        break missingId;
      }

      id = R.id.birthday_text;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.memory_icon;
      ImageView memoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (memoryIcon == null) {
        break missingId;
      }

      id = R.id.memory_text;
      TextView memoryText = ViewBindings.findChildViewById(rootView, id);
      if (memoryText == null) {
        break missingId;
      }

      id = R.id.remind_recycler;
      RecyclerView remindRecycler = ViewBindings.findChildViewById(rootView, id);
      if (remindRecycler == null) {
        break missingId;
      }

      // Every earlier lookup has succeeded by this point; on any miss the views already found are
      // dropped and no partial binding is returned.
      return new RemindMyBinding((LinearLayout) rootView, scheduleIcon, scheduleText, importantIcon,
          importantText, birthdayIcon, birthdayText, memoryIcon, memoryText, remindRecycler);
    }
    // id still holds the lookup that failed. For example, if the memory icon is found but
    // memory_text is not, id is R.id.memory_text and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
