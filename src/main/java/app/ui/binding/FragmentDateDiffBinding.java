/*
 * Binds the day-difference screen. inflate builds fragment_date_diff, and bind resolves the start
 * and end date rows, the result text and the reset control, all as TextViews, and stores them in
 * final fields. Because all six children share the TextView type, only the constructor's argument
 * order ties each field to its ID. A binding exists only if every view was found.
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
 * Binds fragment_date_diff: start and end date pickers, the day difference and the reset button.
 */
public final class FragmentDateDiffBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView endButton;

  @NonNull
  public final TextView differenceText;

  @NonNull
  public final TextView resetButton;

  public FragmentDateDiffBinding(@NonNull LinearLayout rootView, @NonNull TextView startText,
      @NonNull TextView startButton, @NonNull TextView endText, @NonNull TextView endButton,
      @NonNull TextView differenceText, @NonNull TextView resetButton) {
    this.rootView = rootView;
    this.startText = startText;
    this.startButton = startButton;
    this.endText = endText;
    this.endButton = endButton;
    this.differenceText = differenceText;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateDiffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentDateDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. bind then runs on the inflated root, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_date_diff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static FragmentDateDiffBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      // This is the first lookup. If start_text is absent, nothing else is searched and the
      // message names start_text.
      id = R.id.start_text;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // start_button is typed as a TextView, so any TextView subclass, such as a Button, with this
      // ID satisfies the lookup.
      id = R.id.start_button;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.end_button;
      TextView endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.difference_text;
      TextView differenceText = ViewBindings.findChildViewById(rootView, id);
      if (differenceText == null) {
        break missingId;
      }

      id = R.id.reset_button;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // Swapping startText and startButton here would still compile and would bind the wrong views
      // without any error, since both are TextViews.
      return new FragmentDateDiffBinding((LinearLayout) rootView, startText, startButton, endText,
          endButton, differenceText, resetButton);
    }
    // If only difference_text is absent, id equals R.id.difference_text at this point, and that
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
