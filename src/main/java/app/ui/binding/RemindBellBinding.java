/*
 * Gives typed access to the views of the activity_remind_bell layout, whose root is a
 * RelativeLayout with one LinearLayout and four TextViews below it. Inflating builds the tree and
 * passes its root to bind, which looks up those five views by ID in a fixed order. The holder is
 * built only when all five are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

public final class RemindBellBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; any other root type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final TextView tvRemindContent;

  @NonNull
  public final TextView tvRemindDate;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final TextView tvType;

  public RemindBellBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llRemind,
      @NonNull TextView tvRemindContent, @NonNull TextView tvRemindDate,
      @NonNull TextView tvRemindTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llRemind = llRemind;
    this.tvRemindContent = tvRemindContent;
    this.tvRemindDate = tvRemindDate;
    this.tvRemindTime = tvRemindTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindBellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindBellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the parent only lends layout params. The addView below runs when
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_remind_bell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindBellBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // id is set before each lookup, so a break leaves the failing ID in it. If tv_remind_date is
    // missing, ll_remind and tv_remind_content were found, and tv_remind_time and tv_type are
    // skipped.
    missingId: {
      id = R.id.ll_remind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind_content;
      TextView tvRemindContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindContent == null) {
        break missingId;
      }

      id = R.id.tv_remind_date;
      TextView tvRemindDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindDate == null) {
        break missingId;
      }

      id = R.id.tv_remind_time;
      TextView tvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new RemindBellBinding((RelativeLayout) rootView, llRemind, tvRemindContent,
          tvRemindDate, tvRemindTime, tvType);
    }
    // Turns the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
