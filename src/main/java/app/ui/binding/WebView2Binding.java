/*
 * Binds the web page screen: the web container, the reload and jump buttons, and three included
 * layouts, each wrapped in its own binding class. bind walks the children in field order. For an
 * include it first finds the include's root view and then calls that include's bind, so nested
 * views are checked as the walk goes. The result exposes both the nested bindings and the plain
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds activity_web_view2: the web container (a direct FrameLayout child, since its top margin is
 * set from the toolbar height), loading and error views, the toolbar, the reload button inside the
 * error view and the jump button.
 */
public final class WebView2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final WebView2LoadingLayoutBinding loadingLayout;

  @NonNull
  public final WebView2ErrorLayoutBinding errorLayout;

  @NonNull
  public final TextView reloadButton;

  @NonNull
  public final WebView2ToolbarBinding toolbar;

  @NonNull
  public final TextView jumpButton;

  public WebView2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout webContainer,
      @NonNull WebView2LoadingLayoutBinding loadingLayout,
      @NonNull WebView2ErrorLayoutBinding errorLayout, @NonNull TextView reloadButton,
      @NonNull WebView2ToolbarBinding toolbar, @NonNull TextView jumpButton) {
    this.rootView = rootView;
    this.webContainer = webContainer;
    this.loadingLayout = loadingLayout;
    this.errorLayout = errorLayout;
    this.reloadButton = reloadButton;
    this.toolbar = toolbar;
    this.jumpButton = jumpButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static WebView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the screen's FrameLayout root instead of the parent,
    // which is the view bind requires.
    View root = inflater.inflate(R.layout.activity_web_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static WebView2Binding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // If a view inside the loading include is missing, this nested bind throws with that inner
      // ID. The error layout and later views are then never checked.
      WebView2LoadingLayoutBinding bindingLoadingLayout = WebView2LoadingLayoutBinding.bind(loadingLayout);

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      WebView2ErrorLayoutBinding bindingErrorLayout = WebView2ErrorLayoutBinding.bind(errorLayout);

      id = R.id.reload_button;
      // This is looked up from the screen root even though the button sits inside the error
      // include. findChildViewById searches all descendants, so the nesting does not hide it.
      TextView reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is bound before jump_button is checked, so a fault inside the toolbar
      // is reported first.
      WebView2ToolbarBinding bindingToolbar = WebView2ToolbarBinding.bind(toolbar);

      id = R.id.jump_button;
      TextView jumpButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpButton == null) {
        break missingId;
      }

      // The root cast comes last: a root that is not a FrameLayout throws ClassCastException only
      // after every child has been found.
      return new WebView2Binding((FrameLayout) rootView, webContainer, bindingLoadingLayout,
          bindingErrorLayout, reloadButton, bindingToolbar, jumpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
