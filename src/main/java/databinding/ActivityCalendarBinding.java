/*
 * Holds typed references to the five named views of activity_calendar under a RelativeLayout root.
 * Callers either inflate through this class, which inflates the layout and passes the result to
 * bind, or call bind on an existing root view. bind resolves every ID before it constructs, so an
 * instance always has all fields non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.view.MyCommonTabLayout;
import com.quarevex.purecalendar.kalendar.view.NoScrollViewPager;

/**
 * Binds activity_calendar: the page pager above the bottom tab bar, and the exit overlay.
 */
public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final MyCommonTabLayout tabLayout;

  @NonNull
  public final FrameLayout exitLayout;

  @NonNull
  public final ImageView exitImage;

  /**
   * Stores the views as given, without checks; bind is the path that looks them up and guarantees
   * they exist.
   */
  public ActivityCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollViewPager viewPager, @NonNull LinearLayout bottomBar,
      @NonNull MyCommonTabLayout tabLayout, @NonNull FrameLayout exitLayout,
      @NonNull ImageView exitImage) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.bottomBar = bottomBar;
    this.tabLayout = tabLayout;
    this.exitLayout = exitLayout;
    this.exitImage = exitImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container to build layout params from, and nothing attaches
    // it.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so it always returns the inflated
    // layout root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // A labelled block: each failed lookup breaks out with id still holding the ID just tried, and
    // only full success reaches the return inside.
    missingId: {
      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MyCommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.exit_layout;
      FrameLayout exitLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitLayout == null) {
        break missingId;
      }

      id = R.id.exit_image;
      ImageView exitImage = ViewBindings.findChildViewById(rootView, id);
      if (exitImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout, for instance
      // when bind is handed a child instead of the layout root.
      return new ActivityCalendarBinding((RelativeLayout) rootView, viewPager, bottomBar, tabLayout,
          exitLayout, exitImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
