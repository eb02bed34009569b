/*
 * Inflates or wraps a dialog layout with a LinearLayout root, nine option TextViews named grid1 to
 * grid9 and two button TextViews, and exposes them as public final fields. The three-argument
 * inflate does the work for both overloads: it inflates detached, optionally attaches, then binds.
 * bind looks up eleven children one at a time and either returns a complete binding or throws, so
 * a caller never sees a binding with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds dialog_repeat_choice: the nine repeat options grid1..grid9 (ids fixed: the dialog compares
 * clicked ids with them) and the cancel and confirm buttons.
 */
public final class RepeatChoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView grid1;

  @NonNull
  public final TextView grid2;

  @NonNull
  public final TextView grid3;

  @NonNull
  public final TextView grid4;

  @NonNull
  public final TextView grid5;

  @NonNull
  public final TextView grid6;

  @NonNull
  public final TextView grid7;

  @NonNull
  public final TextView grid8;

  @NonNull
  public final TextView grid9;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Takes the eleven views by position; since all are TextView, swapping two arguments still
   * compiles, so this order must match the order of the lookups and of the call in bind.
   */
  public RepeatChoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView grid1,
      @NonNull TextView grid2, @NonNull TextView grid3, @NonNull TextView grid4,
      @NonNull TextView grid5, @NonNull TextView grid6, @NonNull TextView grid7,
      @NonNull TextView grid8, @NonNull TextView grid9, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.grid1 = grid1;
    this.grid2 = grid2;
    this.grid3 = grid3;
    this.grid4 = grid4;
    this.grid5 = grid5;
    this.grid6 = grid6;
    this.grid7 = grid7;
    this.grid8 = grid8;
    this.grid9 = grid9;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static RepeatChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here: inflating with false always returns the layout root
    // itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_repeat_choice, parent, false);
    if (attachToParent) {
      // Adding the view before bind means a bind failure leaves the view already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static RepeatChoiceBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.grid1;
      // A view with this id that is not a TextView throws a ClassCastException at this assignment,
      // before the null check.
      TextView grid1 = ViewBindings.findChildViewById(rootView, id);
      if (grid1 == null) {
        break missingId;
      }

      id = R.id.grid2;
      TextView grid2 = ViewBindings.findChildViewById(rootView, id);
      if (grid2 == null) {
        break missingId;
      }

      id = R.id.grid3;
      TextView grid3 = ViewBindings.findChildViewById(rootView, id);
      if (grid3 == null) {
        break missingId;
      }

      id = R.id.grid4;
      TextView grid4 = ViewBindings.findChildViewById(rootView, id);
      if (grid4 == null) {
        break missingId;
      }

      id = R.id.grid5;
      TextView grid5 = ViewBindings.findChildViewById(rootView, id);
      if (grid5 == null) {
        break missingId;
      }

      id = R.id.grid6;
      TextView grid6 = ViewBindings.findChildViewById(rootView, id);
      if (grid6 == null) {
        break missingId;
      }

      id = R.id.grid7;
      TextView grid7 = ViewBindings.findChildViewById(rootView, id);
      if (grid7 == null) {
        break missingId;
      }

      id = R.id.grid8;
      TextView grid8 = ViewBindings.findChildViewById(rootView, id);
      if (grid8 == null) {
        break missingId;
      }

      id = R.id.grid9;
      TextView grid9 = ViewBindings.findChildViewById(rootView, id);
      if (grid9 == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast of rootView is done only now, after all eleven lookups, so a root that is not a
      // LinearLayout is reported as a ClassCastException, not as a missing view.
      return new RepeatChoiceBinding((LinearLayout) rootView, grid1, grid2, grid3, grid4, grid5,
          grid6, grid7, grid8, grid9, btnCancel, btnConfirm);
    }
    // id names the lookup that broke out. For example, with grid1 to grid4 present and grid5
    // absent, the message carries the resource name for R.id.grid5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
