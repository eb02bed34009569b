/*
 * Gives the zodiac fortune fragment a ViewBinding whose only member is its LinearLayout root.
 * inflate builds fragment_zodiac_fortune and passes the root straight to bind. bind looks up no
 * children, so it never throws for a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarevex.purecalendar.R;

/**
 * Binds fragment_zodiac_fortune; the fragment looks up its views itself by id (today, week, month
 * and year blocks, the seven weekday rows, the love, work and money ratings and the ad slot).
 */
public final class ZodiacFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ZodiacFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZodiacFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ZodiacFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the fragment's own root instead of the parent, and
    // that root is the view bind must cast.
    View root = inflater.inflate(R.layout.fragment_zodiac_fortune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is looked up: the screen finds its views itself.
   */
  @NonNull
  public static ZodiacFragmentBinding bind(@NonNull View rootView) {
    // Only the cast can fail here: a root that is not a LinearLayout throws ClassCastException.
    return new ZodiacFragmentBinding((LinearLayout) rootView);
  }
}
