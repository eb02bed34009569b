/*
 * Inflates or wraps the notification settings layout and resolves the title bar, the setting row,
 * its status text and its switch into final fields. Both inflate overloads funnel into bind. bind
 * looks the views up in field order, wraps the title bar in its own binding and throws naming the
 * first absent ID. The switch is the platform Switch widget, so the layout must declare that type
 * or the assignment fails with ClassCastException.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

import app.ui.binding.BackTitleBarBinding;

/**
 * Binds activity_notify_setting: title bar and the resident-notification row with its switch and
 * state text.
 */
public final class NotifySettingBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind, so a differently typed root fails there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BackTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout notifyItem;

  @NonNull
  public final TextView notifyStatusText;

  /**
   * Typed as android.widget.Switch. The generic lookup result is cast implicitly, so a different
   * widget under notify_switch throws ClassCastException in bind.
   */
  @NonNull
  public final Switch notifySwitch;

  public NotifySettingBinding(@NonNull LinearLayout rootView, @NonNull BackTitleBarBinding titleBar,
      @NonNull LinearLayout notifyItem, @NonNull TextView notifyStatusText,
      @NonNull Switch notifySwitch) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.notifyItem = notifyItem;
    this.notifyStatusText = notifyStatusText;
    this.notifySwitch = notifySwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent drops the root's layout_ attributes until a container adds the view.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static NotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout root. addView attaches it afterwards when
    // requested.
    View root = inflater.inflate(R.layout.activity_notify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static NotifySettingBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      BackTitleBarBinding bindingTitleBar = BackTitleBarBinding.bind(titleBar);

      id = R.id.notify_item;
      LinearLayout notifyItem = ViewBindings.findChildViewById(rootView, id);
      if (notifyItem == null) {
        break missingId;
      }

      id = R.id.notify_status_text;
      TextView notifyStatusText = ViewBindings.findChildViewById(rootView, id);
      if (notifyStatusText == null) {
        break missingId;
      }

      id = R.id.notify_switch;
      Switch notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      return new NotifySettingBinding((LinearLayout) rootView, bindingTitleBar, notifyItem,
          notifyStatusText, notifySwitch);
    }
    // id holds the ID being looked up when the block was left. If only notify_switch is missing,
    // the first three views were found and the message names id/notify_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
