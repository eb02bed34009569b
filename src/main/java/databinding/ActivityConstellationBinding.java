/*
 * Wraps activity_constellation, whose only named child is the content include, which
 * ActivityConstellationContentBinding binds in turn. inflate passes the inflated root to bind.
 * bind finds content, runs the nested bind and constructs the pair, so a view missing inside the
 * include is reported by the nested class.
 */
package databinding;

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
 * Binds activity_constellation: the star header (content) over the tab strip and the auto-height
 * pager that the activity looks up itself.
 */
public final class ActivityConstellationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding through which the toolbar and toggle views are reached.
   */
  @NonNull
  public final ActivityConstellationContentBinding content;

  public ActivityConstellationBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityConstellationContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root; addView then attaches it when
    // asked.
    View root = inflater.inflate(R.layout.activity_constellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static ActivityConstellationBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.content;
      // Fetched as a plain View because the nested bind casts it to its own root type.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ActivityConstellationContentBinding bindingContent = ActivityConstellationContentBinding.bind(content);

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new ActivityConstellationBinding((LinearLayout) rootView, bindingContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
