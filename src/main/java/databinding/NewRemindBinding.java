/*
 * Wraps activity_new_remind so a screen can reach its back button, SlidingTabLayout, save button
 * and ViewPager through typed fields instead of repeated lookups. inflate creates the layout,
 * optionally attaches it to a parent and then hands the root to bind. bind can also be used on its
 * own for a tree inflated elsewhere. It resolves the four views in a fixed order and constructs
 * the binding only when all of them are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quarevex.purecalendar.R;

/**
 * Binds activity_new_remind: back and save buttons around the tab strip, over the pager of
 * reminder editors.
 */
public final class NewRemindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Held as the library's SlidingTabLayout type, so the layout must declare that widget or a
   * subclass; otherwise the typed lookup result fails its cast.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ViewPager viewPager;

  public NewRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView btnSave,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tabLayout = tabLayout;
    this.btnSave = btnSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static NewRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater; the view is added by hand below, so the
    // same root reaches bind either way.
    View root = inflater.inflate(R.layout.activity_new_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static NewRemindBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The pager is checked last, so a missing pager is reported only when the three views before
      // it were found.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new NewRemindBinding((LinearLayout) rootView, btnBack, tabLayout, btnSave, viewPager);
    }
    // id keeps the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
