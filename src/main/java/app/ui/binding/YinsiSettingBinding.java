/*
 * Binds the privacy settings screen: a title include and four row layouts that callers reach
 * through the public fields. inflate builds activity_yinsi_setting and passes the root to bind.
 * bind resolves the title include first, wrapping it with ToolbarTitleBinding.bind, then finds
 * each row by ID. The binding is constructed only after every lookup succeeds, so it never holds a
 * partial set of views.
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
 * Binds activity_yinsi_setting: toolbar and the privacy rows (permission info, location, phone
 * state, storage).
 */
public final class YinsiSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarTitleBinding includeTitle;

  @NonNull
  public final LinearLayout itemPermissionInfo;

  @NonNull
  public final LinearLayout itemLocation;

  @NonNull
  public final LinearLayout itemPhoneState;

  @NonNull
  public final LinearLayout itemStorage;

  public YinsiSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarTitleBinding includeTitle, @NonNull LinearLayout itemPermissionInfo,
      @NonNull LinearLayout itemLocation, @NonNull LinearLayout itemPhoneState,
      @NonNull LinearLayout itemStorage) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.itemPermissionInfo = itemPermissionInfo;
    this.itemLocation = itemLocation;
    this.itemPhoneState = itemPhoneState;
    this.itemStorage = itemStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YinsiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static YinsiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the screen root. With true the inflater would
    // return the parent, and bind would receive the parent instead of this screen.
    View root = inflater.inflate(R.layout.activity_yinsi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static YinsiSettingBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.include_title;
      // The include is found as a plain View because only its nested binding is kept. Its own
      // children are left to ToolbarTitleBinding.bind.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // This runs before any row is looked up, so any failure inside it surfaces before a missing
      // row could be reported.
      ToolbarTitleBinding bindingIncludeTitle = ToolbarTitleBinding.bind(includeTitle);

      id = R.id.item_permission_info;
      LinearLayout itemPermissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionInfo == null) {
        break missingId;
      }

      id = R.id.item_location;
      LinearLayout itemLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemLocation == null) {
        break missingId;
      }

      id = R.id.item_phone_state;
      LinearLayout itemPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneState == null) {
        break missingId;
      }

      id = R.id.item_storage;
      LinearLayout itemStorage = ViewBindings.findChildViewById(rootView, id);
      if (itemStorage == null) {
        break missingId;
      }

      // Example: with item_storage absent, the first four lookups succeed and id is left at
      // R.id.item_storage, so the message names that resource.
      return new YinsiSettingBinding((LinearLayout) rootView, bindingIncludeTitle,
          itemPermissionInfo, itemLocation, itemPhoneState, itemStorage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
