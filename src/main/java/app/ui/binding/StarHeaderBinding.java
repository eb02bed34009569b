/*
 * Wraps an existing header whose root is a FrameLayout and which holds a date sub-layout, a
 * toolbar and several text views. With no inflate method, the tree is built elsewhere and its root
 * is passed to bind. Bind first builds the nested date binding from the included view. It then
 * looks up the remaining children in order and throws on the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.quarevex.purecalendar.R;

public final class StarHeaderBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root that is not a FrameLayout throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding built from the view with ID date; its own views are reached through it.
   */
  @NonNull
  public final DateHeaderBinding date;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final LinearLayout llStarTitle;

  @NonNull
  public final Toolbar starToolbar;

  @NonNull
  public final SuperTextView stvWeather;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView tvBackToStar;

  @NonNull
  public final TextView tvOpenClose;

  @NonNull
  public final TextView tvXingzuo;

  public StarHeaderBinding(@NonNull FrameLayout rootView, @NonNull DateHeaderBinding date,
      @NonNull FrameLayout frameRoot, @NonNull LinearLayout llStarTitle,
      @NonNull Toolbar starToolbar, @NonNull SuperTextView stvWeather,
      @NonNull ImageView toolbarBack, @NonNull TextView tvBackToStar,
      @NonNull TextView tvOpenClose, @NonNull TextView tvXingzuo) {
    this.rootView = rootView;
    this.date = date;
    this.frameRoot = frameRoot;
    this.llStarTitle = llStarTitle;
    this.starToolbar = starToolbar;
    this.stvWeather = stvWeather;
    this.toolbarBack = toolbarBack;
    this.tvBackToStar = tvBackToStar;
    this.tvOpenClose = tvOpenClose;
    this.tvXingzuo = tvXingzuo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // Built before any other lookup, so a later missing view discards this finished nested
      // binding.
      DateHeaderBinding dateBinding = DateHeaderBinding.bind(date);

      // findChildViewById searches only below the root, so the root itself cannot be found by ID
      // and is reused here. No id is set and no missing-ID check runs for this field.
      FrameLayout frameRoot = (FrameLayout) rootView;

      id = R.id.ll_star_title;
      LinearLayout llStarTitle = ViewBindings.findChildViewById(rootView, id);
      if (llStarTitle == null) {
        break missingId;
      }

      id = R.id.star_toolbar;
      Toolbar starToolbar = ViewBindings.findChildViewById(rootView, id);
      if (starToolbar == null) {
        break missingId;
      }

      id = R.id.stv_weather;
      SuperTextView stvWeather = ViewBindings.findChildViewById(rootView, id);
      if (stvWeather == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.tv_back_to_star;
      TextView tvBackToStar = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToStar == null) {
        break missingId;
      }

      id = R.id.tv_open_close;
      TextView tvOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenClose == null) {
        break missingId;
      }

      id = R.id.tv_xingzuo;
      TextView tvXingzuo = ViewBindings.findChildViewById(rootView, id);
      if (tvXingzuo == null) {
        break missingId;
      }

      // rootView is cast a second time, so rootView and frameRoot end up as the same FrameLayout.
      return new StarHeaderBinding((FrameLayout) rootView, dateBinding, frameRoot, llStarTitle,
          starToolbar, stvWeather, toolbarBack, tvBackToStar, tvOpenClose, tvXingzuo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
