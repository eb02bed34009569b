/*
 * Binds the detail screen's root layout and its included top bar to typed fields, so screens reach
 * views without looking them up by ID. inflate always inflates without attaching, attaches by hand
 * only when asked, and passes the root to bind. bind looks up each required child in turn and
 * hands the top bar on to ZodiacDetailTopBarBinding.bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds activity_zodiac_detail: the top bar (back, title, date, zodiac picker) over the tab strip
 * and the auto-height pager that the activity looks up itself.
 */
public final class ZodiacDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZodiacDetailTopBarBinding topBar;

  public ZodiacDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ZodiacDetailTopBarBinding topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZodiacDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ZodiacDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zodiac_detail, parent, false);
    if (attachToParent) {
      // addView puts the root into parent with the layout params it was inflated with.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static ZodiacDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // A view missing inside the top bar throws from that binding's own bind, naming the inner ID
      // rather than top_bar.
      ZodiacDetailTopBarBinding bindingTopBar = ZodiacDetailTopBarBinding.bind(topBar);

      return new ZodiacDetailBinding((LinearLayout) rootView, bindingTopBar);
    }
    // getResourceName gives the full package:type/name form of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
