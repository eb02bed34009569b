/*
 * Binds the almanac screen. inflate builds fragment_huangli, and bind resolves the title row, its
 * two texts, the top bar, the scroll container and two includes. The includes are wrapped in
 * Almanac2HeaderBinding and Almanac2ContentBinding, so their own children are reached through
 * those objects. Lookups follow field order, and each include is bound right after it is found.
 * Any missing view aborts with a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds fragment_huangli: the title bar with the date and back-to-today button, the top bar with
 * the date header, and the scrolling almanac panels.
 */
public final class FragmentHuangliBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvBackToday;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final Almanac2HeaderBinding header;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Almanac2ContentBinding content;

  public FragmentHuangliBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvDate, @NonNull TextView tvBackToday, @NonNull LinearLayout topBar,
      @NonNull Almanac2HeaderBinding header, @NonNull NestedScrollView scrollView,
      @NonNull Almanac2ContentBinding content) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvBackToday = tvBackToday;
    this.topBar = topBar;
    this.header = header;
    this.scrollView = scrollView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHuangliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentHuangliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind works on the inflated root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_huangli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static FragmentHuangliBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      // Here title_bar is a plain RelativeLayout field, not an include binding. The view's type
      // must match, or this assignment throws ClassCastException.
      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_back_today;
      TextView tvBackToday = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToday == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.header;
      // header is fetched as a plain View because only the nested binding uses it.
      // Almanac2HeaderBinding.bind runs before scroll_view is searched.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      Almanac2HeaderBinding bindingHeader = Almanac2HeaderBinding.bind(header);

      id = R.id.scroll_view;
      // The layout must use the androidx NestedScrollView, or a subclass of it, under scroll_view.
      // A platform ScrollView there throws ClassCastException at this assignment.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // content is bound last. A missing content view reports R.id.content itself, since the
      // nested bind is never reached.
      Almanac2ContentBinding bindingContent = Almanac2ContentBinding.bind(content);

      return new FragmentHuangliBinding((LinearLayout) rootView, titleBar, tvDate, tvBackToday, topBar,
          bindingHeader, scrollView, bindingContent);
    }
    // id holds the lookup that broke the block, for example R.id.tv_back_today, and the message
    // gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
