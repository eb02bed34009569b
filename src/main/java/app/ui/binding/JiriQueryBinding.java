/*
 * Turns fragment_jiri_query into typed references. The root is a scroll view that holds six
 * RecyclerViews, one per lucky-day category. inflate builds the tree detached and hands it to
 * bind. bind resolves every list by ID before constructing the holder, so a caller either gets all
 * six lists or an exception. Adapters and layout managers are not set here; they belong to whoever
 * uses the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds fragment_jiri_query: the six lists of lucky-day categories in one scroll view.
 */
public final class JiriQueryBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so the layout's top element must be that type or a
   * subclass.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvToday;

  @NonNull
  public final RecyclerView rvDaily;

  @NonNull
  public final RecyclerView rvMarriage;

  @NonNull
  public final RecyclerView rvConstruction;

  @NonNull
  public final RecyclerView rvBusiness;

  @NonNull
  public final RecyclerView rvWorship;

  public JiriQueryBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView rvToday,
      @NonNull RecyclerView rvDaily, @NonNull RecyclerView rvMarriage,
      @NonNull RecyclerView rvConstruction, @NonNull RecyclerView rvBusiness,
      @NonNull RecyclerView rvWorship) {
    this.rootView = rootView;
    this.rvToday = rvToday;
    this.rvDaily = rvDaily;
    this.rvMarriage = rvMarriage;
    this.rvConstruction = rvConstruction;
    this.rvBusiness = rvBusiness;
    this.rvWorship = rvWorship;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JiriQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static JiriQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the view itself, so the result of bind
    // is built on the fragment layout's root, never on the parent.
    View root = inflater.inflate(R.layout.fragment_jiri_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view that is missing, in field order.
   */
  @NonNull
  public static JiriQueryBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the ID of the view that was not found.
    int id;
    // The lists are searched in the order rv_today, rv_daily, rv_marriage, rv_construction,
    // rv_business, rv_worship. For example, if rv_marriage is missing, rv_today and rv_daily are
    // found, the break happens, and id still equals R.id.rv_marriage for the message.
    missingId: {
      id = R.id.rv_today;
      // The lookup is generic, so a view with this ID that is not a RecyclerView fails with
      // ClassCastException at this assignment instead of returning null.
      RecyclerView rvToday = ViewBindings.findChildViewById(rootView, id);
      if (rvToday == null) {
        break missingId;
      }

      id = R.id.rv_daily;
      RecyclerView rvDaily = ViewBindings.findChildViewById(rootView, id);
      if (rvDaily == null) {
        break missingId;
      }

      id = R.id.rv_marriage;
      RecyclerView rvMarriage = ViewBindings.findChildViewById(rootView, id);
      if (rvMarriage == null) {
        break missingId;
      }

      id = R.id.rv_construction;
      RecyclerView rvConstruction = ViewBindings.findChildViewById(rootView, id);
      if (rvConstruction == null) {
        break missingId;
      }

      id = R.id.rv_business;
      RecyclerView rvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rvBusiness == null) {
        break missingId;
      }

      id = R.id.rv_worship;
      RecyclerView rvWorship = ViewBindings.findChildViewById(rootView, id);
      if (rvWorship == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeeded, so a wrong root type is reported
      // after any missing list.
      return new JiriQueryBinding((NestedScrollView) rootView, rvToday, rvDaily, rvMarriage,
          rvConstruction, rvBusiness, rvWorship);
    }
    // getResourceName turns the failing int ID into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
