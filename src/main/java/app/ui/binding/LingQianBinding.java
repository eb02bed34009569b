/*
 * Turns activity_ling_qian into typed references. The toolbar include is bound through
 * IncludedHourBinding, which then owns its back button and title. inflate creates the tree
 * detached and calls bind. bind resolves the toolbar first and then each remaining child in field
 * order, stopping at the first one that is absent. The finished holder keeps every view; the ad
 * slot is exposed as a LinearLayout for callers to fill.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds activity_ling_qian: toolbar, the drawn sign's number and text, the draw and action
 * buttons, the sign explanation list and the ad slot.
 */
public final class LingQianBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the included toolbar, built from the view found under included_toolbar, so its back
   * button and title are its own fields.
   */
  @NonNull
  public final IncludedHourBinding includedToolbar;

  @NonNull
  public final TextView signNumberText;

  @NonNull
  public final TextView signContentText;

  @NonNull
  public final TextView drawButton;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final LinearLayout adContainer;

  public LingQianBinding(@NonNull LinearLayout rootView,
      @NonNull IncludedHourBinding includedToolbar, @NonNull TextView signNumberText,
      @NonNull TextView signContentText, @NonNull TextView drawButton,
      @NonNull TextView actionButton, @NonNull RecyclerView rvSign,
      @NonNull LinearLayout adContainer) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
    this.signNumberText = signNumberText;
    this.signContentText = signContentText;
    this.drawButton = drawButton;
    this.actionButton = actionButton;
    this.rvSign = rvSign;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LingQianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LingQianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so bind always sees this activity layout's root
    // regardless of the parent.
    View root = inflater.inflate(R.layout.activity_ling_qian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static LingQianBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // id is overwritten before every lookup. After a break it names the first view that was not
    // found, and no later lookup runs.
    missingId: {
      id = R.id.included_toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // A missing back_button or title_view inside the include makes IncludedHourBinding.bind
      // throw here, before sign_number_text is searched.
      IncludedHourBinding bindingIncludedToolbar = IncludedHourBinding.bind(includedToolbar);

      id = R.id.sign_number_text;
      TextView signNumberText = ViewBindings.findChildViewById(rootView, id);
      if (signNumberText == null) {
        break missingId;
      }

      id = R.id.sign_content_text;
      TextView signContentText = ViewBindings.findChildViewById(rootView, id);
      if (signContentText == null) {
        break missingId;
      }

      id = R.id.draw_button;
      // drawButton and actionButton are typed as TextView, so the layout may use any TextView
      // subclass for them.
      TextView drawButton = ViewBindings.findChildViewById(rootView, id);
      if (drawButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.rv_sign;
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.ad_container;
      // Because the lookup is generic, a view with this ID that is not a LinearLayout fails with
      // ClassCastException here instead of breaking to the missing-ID message.
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Every argument is non-null here; the root cast to LinearLayout is the last check that can
      // fail.
      return new LingQianBinding((LinearLayout) rootView, bindingIncludedToolbar, signNumberText,
          signContentText, drawButton, actionButton, rvSign, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
