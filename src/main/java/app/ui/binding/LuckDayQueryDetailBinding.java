/*
 * Turns activity_luck_day_query_detail into typed references. The title bar include is bound with
 * QueryTitleBarBinding, and the date fields, weekend switch, summary and list follow. inflate
 * creates the tree detached and calls bind. bind searches for each child in field order and stops
 * at the first one missing. The returned holder is fixed; later changes to the layout need a
 * matching lookup here and a constructor parameter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds activity_luck_day_query_detail (root id ll_root): title bar, start and end dates, the
 * weekend-only switch, the summary and the list of matching days.
 */
public final class LuckDayQueryDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the include found under title_bar; its children are reached through it.
   */
  @NonNull
  public final QueryTitleBarBinding titleBar;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvSummary;

  /**
   * Typed as the framework android.widget.Switch, so the layout must use that class or a subclass
   * at weekend_switch.
   */
  @NonNull
  public final Switch weekendSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  public LuckDayQueryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull QueryTitleBarBinding titleBar, @NonNull TextView tvStart, @NonNull TextView tvEnd,
      @NonNull TextView tvSummary, @NonNull Switch weekendSwitch,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvStart = tvStart;
    this.tvEnd = tvEnd;
    this.tvSummary = tvSummary;
    this.weekendSwitch = weekendSwitch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckDayQueryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LuckDayQueryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView afterwards requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_luck_day_query_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static LuckDayQueryDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // Order of search: title_bar, tv_start, tv_end, tv_summary, weekend_switch, recycler_view. If
    // tv_end and recycler_view are both absent, only tv_end is named.
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before tv_start is searched, so any failure from QueryTitleBarBinding.bind comes
      // before a missing date view.
      QueryTitleBarBinding bindingTitleBar = QueryTitleBarBinding.bind(titleBar);

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.weekend_switch;
      // The generic lookup casts at assignment, so a view with this ID of another class throws
      // ClassCastException rather than reaching the missing-ID message.
      Switch weekendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (weekendSwitch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must also be a LinearLayout or the
      // cast throws.
      return new LuckDayQueryDetailBinding((LinearLayout) rootView, bindingTitleBar, tvStart, tvEnd,
          tvSummary, weekendSwitch, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
