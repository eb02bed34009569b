/*
 * Holds the four panel bindings of include_almanac2_content, each a nested binding object rather
 * than a plain view. bind finds each panel by ID and immediately binds it with that panel's own
 * binding class. Callers then reach inner views through the panel fields without further lookups.
 * There is no inflate method, so the root must come from a layout that has already been inflated
 * or included.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds include_almanac2_content: the yi/ji, detail, gods and hour panels.
 */
public final class Almanac2ContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Almanac2YiJiPanelBinding yiJiPanel;

  @NonNull
  public final Almanac2DetailPanelBinding detailPanel;

  @NonNull
  public final Almanac2GodPanelBinding godPanel;

  @NonNull
  public final Almanac2HourPanelBinding hourPanel;

  public Almanac2ContentBinding(@NonNull LinearLayout rootView,
      @NonNull Almanac2YiJiPanelBinding yiJiPanel, @NonNull Almanac2DetailPanelBinding detailPanel,
      @NonNull Almanac2GodPanelBinding godPanel, @NonNull Almanac2HourPanelBinding hourPanel) {
    this.rootView = rootView;
    this.yiJiPanel = yiJiPanel;
    this.detailPanel = detailPanel;
    this.godPanel = godPanel;
    this.hourPanel = hourPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static Almanac2ContentBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.yi_ji_panel;
      View yiJiPanel = ViewBindings.findChildViewById(rootView, id);
      if (yiJiPanel == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its panel is found, so a missing child inside this panel
      // throws from Almanac2YiJiPanelBinding before detail_panel is even looked up.
      Almanac2YiJiPanelBinding bindingYiJiPanel = Almanac2YiJiPanelBinding.bind(yiJiPanel);

      id = R.id.detail_panel;
      View detailPanel = ViewBindings.findChildViewById(rootView, id);
      if (detailPanel == null) {
        break missingId;
      }
      Almanac2DetailPanelBinding bindingDetailPanel = Almanac2DetailPanelBinding.bind(detailPanel);

      id = R.id.god_panel;
      View godPanel = ViewBindings.findChildViewById(rootView, id);
      if (godPanel == null) {
        break missingId;
      }
      Almanac2GodPanelBinding bindingGodPanel = Almanac2GodPanelBinding.bind(godPanel);

      id = R.id.hour_panel;
      View hourPanel = ViewBindings.findChildViewById(rootView, id);
      if (hourPanel == null) {
        break missingId;
      }
      Almanac2HourPanelBinding bindingHourPanel = Almanac2HourPanelBinding.bind(hourPanel);

      // The cast needs the root of the layout to be a LinearLayout.
      return new Almanac2ContentBinding((LinearLayout) rootView, bindingYiJiPanel,
          bindingDetailPanel, bindingGodPanel, bindingHourPanel);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
