package theme.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Helpers that read theme attributes from a view's XML and wrap a Context in a ContextThemeWrapper
 * when an overlay is declared.
 */
public abstract class ThemeUtils {
  public static final int[] THEME_ATTRS = new int[] {android.R.attr.theme, R.attr.theme};

  public static final int[] THEME_OVERLAY_ATTRS = new int[] {R.attr.materialThemeOverlay};

  /**
   * Index 0 and 1 follow the order of THEME_ATTRS. android:theme wins, and the app theme is used
   * only when android:theme is unset. Returns 0 when neither is set.
   */
  public static int getThemeResId(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
    int themeId = a.getResourceId(0, 0);
    int appTheme = a.getResourceId(1, 0);
    a.recycle();
    themeId = themeId == 0 ? appTheme : themeId;
    return themeId;
  }

  /**
   * Returns 0 when no materialThemeOverlay is found in the attributes, the default style attribute
   * or the default style.
   */
  public static int getOverlayResId(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray a =
        context.obtainStyledAttributes(attrs, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    int themeOverlayId = a.getResourceId(0, 0);
    a.recycle();
    return themeOverlayId;
  }

  public static Context wrapWithOverlay(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    int themeOverlayId = getOverlayResId(context, attrs, defStyleAttr, defStyleRes);
    // Wrapping is skipped when the context is already a ContextThemeWrapper for this same overlay,
    // so repeated calls on one chain add no second layer.
    boolean useOverlay =
        !(context instanceof ContextThemeWrapper)
            || ((ContextThemeWrapper) context).getThemeResId()
                != themeOverlayId;
    if (themeOverlayId != 0 && useOverlay) {
      Context wrapped = new ContextThemeWrapper(context, themeOverlayId);
      // The theme attribute is read from the original, unwrapped context.
      int app_theme=getThemeResId(context,attrs);
      if(app_theme!=0) {
        // Applied with force=true on top of the overlay, so values from the view's own theme
        // override the overlay's values.
        wrapped.getTheme().applyStyle(app_theme,true);
      }
      return wrapped;
    }
    return context;
  }
}
