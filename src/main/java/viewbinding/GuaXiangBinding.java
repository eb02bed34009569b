/*
 * Wraps a layout made of a top bar and a list. inflate creates the views and delegates to bind,
 * which finds the list and the included top bar by ID and passes the bar to
 * GuaXiangTopBinding.bind for its own children. The result exposes typed fields so a screen never
 * repeats these lookups.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds activity_gua_xiang: the hexagram top bar over the list of readings.
 */
public final class GuaXiangBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GuaXiangTopBinding topBinding;

  @NonNull
  public final RecyclerView rvGua;

  public GuaXiangBinding(@NonNull LinearLayout rootView, @NonNull GuaXiangTopBinding topBinding,
      @NonNull RecyclerView rvGua) {
    this.rootView = rootView;
    this.topBinding = topBinding;
    this.rvGua = rvGua;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuaXiangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static GuaXiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards returns the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_gua_xiang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static GuaXiangBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.top_binding;
      View topBinding = ViewBindings.findChildViewById(rootView, id);
      if (topBinding == null) {
        break missingId;
      }
      // A missing view inside the included bar makes this call throw with that inner view's ID,
      // before rv_gua is ever checked.
      GuaXiangTopBinding bindingTopBinding = GuaXiangTopBinding.bind(topBinding);

      id = R.id.rv_gua;
      RecyclerView rvGua = ViewBindings.findChildViewById(rootView, id);
      if (rvGua == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new GuaXiangBinding((LinearLayout) rootView, bindingTopBinding, rvGua);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
