/*
 * Inflates or binds the almanac fragment layout and assembles its parts: a header and a content
 * block, each wrapped in its own binding, plus a NestedScrollView. Both inflate overloads end in
 * bind. bind looks the three IDs up in order, binds the two included sub-layouts as it goes, and
 * builds the object only if all three were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds fragment_almanac: the date header and, in a scroll view, the almanac content sections.
 */
public final class AlmanacBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlmanacHeaderBinding header;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final AlmanacContentBinding content;

  public AlmanacBinding(@NonNull LinearLayout rootView, @NonNull AlmanacHeaderBinding header,
      @NonNull NestedScrollView scrollContent, @NonNull AlmanacContentBinding content) {
    this.rootView = rootView;
    this.header = header;
    this.scrollContent = scrollContent;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlmanacBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static AlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the call returns the layout's own root rather than the
    // parent; that root is the view bind must search. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_almanac, parent, false);
    if (attachToParent) {
      // The root joins the parent before bind runs, so a bind failure still leaves it attached.
      // With a null parent this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static AlmanacBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before scroll_content and content are looked up; an exception from it leaves bind
      // immediately.
      AlmanacHeaderBinding bindingHeader = AlmanacHeaderBinding.bind(header);

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      AlmanacContentBinding bindingContent = AlmanacContentBinding.bind(content);

      // The LinearLayout cast comes after both nested binds, so a root of another type fails with
      // ClassCastException only once everything else resolved.
      return new AlmanacBinding((LinearLayout) rootView, bindingHeader, scrollContent,
          bindingContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
