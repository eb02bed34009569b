/*
 * Binds the privacy information screen, whose only referenced child is the title include. inflate
 * builds activity_yinsi_setting_info and hands the root to bind. bind finds include_title, wraps
 * it with ToolbarTitleBinding.bind and casts the root to LinearLayout.
 */
package app.ui.binding;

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
 * Binds activity_yinsi_setting_info: the toolbar over the privacy information page.
 */
public final class YinsiSettingInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarTitleBinding includeTitle;

  public YinsiSettingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarTitleBinding includeTitle) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YinsiSettingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static YinsiSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this screen's root rather than the parent, so bind gets
    // the view it expects. Attaching happens only through addView below.
    View root = inflater.inflate(R.layout.activity_yinsi_setting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static YinsiSettingInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.include_title;
      // If include_title is absent, the break leads to a NullPointerException naming that ID. It
      // is the only ID this bind reports by itself.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is built before the root cast, so any failure in it comes before a
      // ClassCastException for a root that is not a LinearLayout.
      ToolbarTitleBinding bindingIncludeTitle = ToolbarTitleBinding.bind(includeTitle);

      return new YinsiSettingInfoBinding((LinearLayout) rootView, bindingIncludeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
