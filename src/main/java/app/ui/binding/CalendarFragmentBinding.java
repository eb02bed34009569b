/*
 * Gives typed access to fragment_calendar, whose view tree mixes plain views with included
 * sub-layouts. Inflating builds the tree and passes its root to bind, which finds each required
 * view by ID in a fixed order. For an included sub-layout, bind finds the include's root and hands
 * it to that nested binding's own bind. The holder is created only after all seventeen lookups and
 * eight nested binds complete.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.calendarview.CalendarView;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.view.CalendarLinearLayout;
import com.quarevex.purecalendar.kalendar.view.StickyScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_calendar. Eight of the fields are nested bindings for included
 * sub-layouts rather than plain views. Their field names do not follow their IDs; for example ex
 * becomes tipsBar and yiji becomes yijiPanel, a WeatherBinding.
 */
public final class CalendarFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; any other root type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from ID calendar_layout.
   */
  @NonNull
  public final CalendarLinearLayout monthCalendarLayout;

  /**
   * Filled from ID calendarView.
   */
  @NonNull
  public final CalendarView monthCalendarView;

  /**
   * Filled from ID calendarView_2; it shares a type with monthCalendarView, so only argument order
   * tells the two apart in the constructor.
   */
  @NonNull
  public final CalendarView weekCalendarView;

  @NonNull
  public final ExtraPanelBinding tipsBar;

  /**
   * Nested binding built from the included view with ID jiri.
   */
  @NonNull
  public final JiriListBinding luckDayCard;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottomAd;

  /**
   * Filled from ID ll_calendar2.
   */
  @NonNull
  public final LinearLayout stickyHeader;

  /**
   * Filled from ID ll_calendar_content.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout llScrollRoot;

  @NonNull
  public final AlmanacDayBinding almanacCard;

  /**
   * Filled from ID sv_calendar.
   */
  @NonNull
  public final StickyScrollView scrollView;

  /**
   * Nested binding built from the view with ID sx.
   */
  @NonNull
  public final SxPanelBinding zodiacCard;

  /**
   * Nested binding built from the view with ID thins.
   */
  @NonNull
  public final ThinsPanelBinding holidayCard;

  /**
   * Nested binding built from the view with ID tool.
   */
  @NonNull
  public final HomeListBinding luckGrid;

  /**
   * A HomeHeaderBinding built from the view with ID tt, not a Toolbar widget; its views are
   * reached through the nested binding.
   */
  @NonNull
  public final HomeHeaderBinding toolbar;

  @NonNull
  public final WeatherBinding yijiPanel;

  /**
   * Parameters carry ID-style names and are stored under different field names, as the assignments
   * below show. They are positional, so swapping calendarView and calendarView2 compiles but
   * exchanges the monthCalendarView and weekCalendarView fields.
   */
  public CalendarFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLinearLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull CalendarView calendarView2, @NonNull ExtraPanelBinding extraPanel,
      @NonNull JiriListBinding jiriPanel, @NonNull View lineBottom,
      @NonNull LinearLayout llBottomAd, @NonNull LinearLayout llCalendar2,
      @NonNull LinearLayout llCalendarContent, @NonNull RelativeLayout llScrollRoot,
      @NonNull AlmanacDayBinding partPanel, @NonNull StickyScrollView svCalendar,
      @NonNull SxPanelBinding sxPanel, @NonNull ThinsPanelBinding thinsPanel,
      @NonNull HomeListBinding toolPanel, @NonNull HomeHeaderBinding ttPanel,
      @NonNull WeatherBinding yijiPanel) {
    this.rootView = rootView;
    this.monthCalendarLayout = calendarLayout;
    this.monthCalendarView = calendarView;
    this.weekCalendarView = calendarView2;
    this.tipsBar = extraPanel;
    this.luckDayCard = jiriPanel;
    this.lineBottom = lineBottom;
    this.llBottomAd = llBottomAd;
    this.stickyHeader = llCalendar2;
    this.contentLayout = llCalendarContent;
    this.llScrollRoot = llScrollRoot;
    this.almanacCard = partPanel;
    this.scrollView = svCalendar;
    this.zodiacCard = sxPanel;
    this.holidayCard = thinsPanel;
    this.luckGrid = toolPanel;
    this.toolbar = ttPanel;
    this.yijiPanel = yijiPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a given parent only lends layout params. The addView below runs
    // only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // Each step assigns id before looking up, so a break leaves the failing ID in it. If sx is
    // missing, the message names sx and thins, tool, tt and yiji are not tried. The nested
    // bindings for ex, jiri and part have already been built by then and are dropped.
    missingId: {
      id = R.id.calendar_layout;
      CalendarLinearLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.calendarView_2;
      CalendarView calendarView2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarView2 == null) {
        break missingId;
      }

      id = R.id.ex;
      View ex = ViewBindings.findChildViewById(rootView, id);
      if (ex == null) {
        break missingId;
      }
      // Runs only once ex was found; the nested bind works on the include's root, not on rootView.
      ExtraPanelBinding extraPanel = ExtraPanelBinding.bind(ex);

      id = R.id.jiri;
      View jiri = ViewBindings.findChildViewById(rootView, id);
      if (jiri == null) {
        break missingId;
      }
      JiriListBinding jiriPanel = JiriListBinding.bind(jiri);

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_ad;
      LinearLayout llBottomAd = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAd == null) {
        break missingId;
      }

      id = R.id.ll_calendar2;
      LinearLayout llCalendar2 = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar2 == null) {
        break missingId;
      }

      id = R.id.ll_calendar_content;
      LinearLayout llCalendarContent = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarContent == null) {
        break missingId;
      }

      id = R.id.ll_scroll_root;
      RelativeLayout llScrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (llScrollRoot == null) {
        break missingId;
      }

      // part is bound as AlmanacDayBinding into almanacCard. The lookup uses the ID part, whatever
      // the field is called.
      id = R.id.part;
      View part = ViewBindings.findChildViewById(rootView, id);
      if (part == null) {
        break missingId;
      }
      AlmanacDayBinding partPanel = AlmanacDayBinding.bind(part);

      id = R.id.sv_calendar;
      StickyScrollView svCalendar = ViewBindings.findChildViewById(rootView, id);
      if (svCalendar == null) {
        break missingId;
      }

      id = R.id.sx;
      View sx = ViewBindings.findChildViewById(rootView, id);
      if (sx == null) {
        break missingId;
      }
      SxPanelBinding sxPanel = SxPanelBinding.bind(sx);

      id = R.id.thins;
      View thins = ViewBindings.findChildViewById(rootView, id);
      if (thins == null) {
        break missingId;
      }
      ThinsPanelBinding thinsPanel = ThinsPanelBinding.bind(thins);

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      HomeListBinding toolPanel = HomeListBinding.bind(tool);

      id = R.id.tt;
      View tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }
      // Stored in the toolbar field.
      HomeHeaderBinding ttPanel = HomeHeaderBinding.bind(tt);

      id = R.id.yiji;
      View yiji = ViewBindings.findChildViewById(rootView, id);
      if (yiji == null) {
        break missingId;
      }
      WeatherBinding yijiPanel = WeatherBinding.bind(yiji);

      // Argument order must match the constructor's parameter list, which maps these locals onto
      // the renamed fields.
      return new CalendarFragmentBinding((LinearLayout) rootView, calendarLayout, calendarView,
          calendarView2, extraPanel, jiriPanel, lineBottom, llBottomAd, llCalendar2,
          llCalendarContent, llScrollRoot, partPanel, svCalendar, sxPanel, thinsPanel, toolPanel,
          ttPanel, yijiPanel);
    }
    // getResourceName gives the package:type/entry name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
