/*
 * Ties together the almanac content layout: the layoutTop container and four included sections,
 * each bound through its own binding class. bind looks up layout_top, then yi_ji_section,
 * detail_section, gods_section and hour_section. It binds each section view right after finding it
 * and constructs this object only when all five IDs resolved. Callers reach section views through
 * the nested bindings, not through this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds include_almanac_content: the yi/ji block at the top and the detail, gods and hour sections
 * below it.
 */
public final class AlmanacContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only plain view field here; the four section fields are bindings whose roots are the found
   * section views.
   */
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final AlmanacYiJiSectionBinding yiJiSection;

  @NonNull
  public final AlmanacDetailSectionBinding detailSection;

  @NonNull
  public final AlmanacGodsSectionBinding godsSection;

  @NonNull
  public final AlmanacHourSectionBinding hourSection;

  public AlmanacContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTop,
      @NonNull AlmanacYiJiSectionBinding yiJiSection,
      @NonNull AlmanacDetailSectionBinding detailSection,
      @NonNull AlmanacGodsSectionBinding godsSection,
      @NonNull AlmanacHourSectionBinding hourSection) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.yiJiSection = yiJiSection;
    this.detailSection = detailSection;
    this.godsSection = godsSection;
    this.hourSection = hourSection;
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
  public static AlmanacContentBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.yi_ji_section;
      View yiJiSection = ViewBindings.findChildViewById(rootView, id);
      if (yiJiSection == null) {
        break missingId;
      }
      // Each section is bound before the next ID is searched, so an exception from a section's
      // bind stops the sequence. For example, a failure binding yi_ji_section means detail_section
      // and the later sections are never looked up.
      AlmanacYiJiSectionBinding bindingYiJiSection = AlmanacYiJiSectionBinding.bind(yiJiSection);

      id = R.id.detail_section;
      View detailSection = ViewBindings.findChildViewById(rootView, id);
      if (detailSection == null) {
        break missingId;
      }
      AlmanacDetailSectionBinding bindingDetailSection = AlmanacDetailSectionBinding.bind(detailSection);

      id = R.id.gods_section;
      View godsSection = ViewBindings.findChildViewById(rootView, id);
      if (godsSection == null) {
        break missingId;
      }
      AlmanacGodsSectionBinding bindingGodsSection = AlmanacGodsSectionBinding.bind(godsSection);

      id = R.id.hour_section;
      View hourSection = ViewBindings.findChildViewById(rootView, id);
      if (hourSection == null) {
        break missingId;
      }
      AlmanacHourSectionBinding bindingHourSection = AlmanacHourSectionBinding.bind(hourSection);

      // Reached only when all five lookups and four section binds finished; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new AlmanacContentBinding((LinearLayout) rootView, layoutTop, bindingYiJiSection,
          bindingDetailSection, bindingGodsSection, bindingHourSection);
    }
    // id here holds one of the five IDs this method looks up; getResourceName expands it into its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
