/*
 * Gives typed, ready-cast access to the views of the activity_alarmclock_add layout. Both inflate
 * overloads build the view tree and pass its root to bind. Bind looks up eight required
 * descendants by ID in a fixed order and builds the holder only when all of them are present. A
 * missing view ends binding with a NullPointerException naming its ID, so no field is ever left
 * null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

public final class AlarmClockAddBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout, so a layout with any other root
   * type makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout framContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbTitleNormal;

  /**
   * Filled from the view with ID rb_title_repet.
   */
  @NonNull
  public final RadioButton rbTitleRepeat;

  @NonNull
  public final RadioButton rbTitleWater;

  @NonNull
  public final RadioGroup rgTitle;

  @NonNull
  public final TextView tvOk;

  /**
   * Filled from the view with ID tv_tittle.
   */
  @NonNull
  public final TextView tvTitle;

  public AlarmClockAddBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout framContent,
      @NonNull ImageView ivBack, @NonNull RadioButton rbTitleNormal,
      @NonNull RadioButton rbTitleRepeat, @NonNull RadioButton rbTitleWater,
      @NonNull RadioGroup rgTitle, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.framContent = framContent;
    this.ivBack = ivBack;
    this.rbTitleNormal = rbTitleNormal;
    this.rbTitleRepeat = rbTitleRepeat;
    this.rbTitleWater = rbTitleWater;
    this.rgTitle = rgTitle;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmClockAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmClockAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so a given parent only supplies layout params. The add below runs just
    // on request, which keeps the root from being added twice. Setting attachToParent true with a
    // null parent throws, since addView is then called on null.
    View root = inflater.inflate(R.layout.activity_alarmclock_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmClockAddBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // Each step sets id before its lookup, so after a break the variable holds the failing ID. For
    // example, if iv_back is absent, framContent has already been found, the message names
    // iv_back, and the six later lookups are skipped.
    missingId: {
      id = R.id.fram_content;
      FrameLayout framContent = ViewBindings.findChildViewById(rootView, id);
      if (framContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_title_normal;
      RadioButton rbTitleNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbTitleNormal == null) {
        break missingId;
      }

      id = R.id.rb_title_repet;
      RadioButton rbTitleRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rbTitleRepeat == null) {
        break missingId;
      }

      id = R.id.rb_title_water;
      RadioButton rbTitleWater = ViewBindings.findChildViewById(rootView, id);
      if (rbTitleWater == null) {
        break missingId;
      }

      id = R.id.rg_title;
      RadioGroup rgTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tittle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AlarmClockAddBinding((LinearLayout) rootView, framContent, ivBack, rbTitleNormal,
          rbTitleRepeat, rbTitleWater, rgTitle, tvOk, tvTitle);
    }
    // getResourceName yields the full package:type/entry name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
