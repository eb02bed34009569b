/*
 * Binds the activity_hour_yiji layout: a LinearLayout root holding two RecyclerViews and an
 * included view with id tt. The inflate overloads create the layout and call bind. Bind finds the
 * lists, then passes tt to IncludedHourBinding.bind to bind its inner views. If one of the three
 * ids does not resolve, bind throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HourYijiBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvListItem;

    /**
     * The RecyclerView with id rv_yj; rvListItem holds the one with id rv_list_item.
     */
    @NonNull
    public final RecyclerView rvYj;

    /**
     * An IncludedHourBinding, not a ToolbarTitleBinding, even though HolidayBinding also finds its
     * nested view under id tt.
     */
    @NonNull
    public final IncludedHourBinding toolbarBinding;

    public HourYijiBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvListItem,
            @NonNull RecyclerView rvYj, @NonNull IncludedHourBinding toolbarBinding) {
        this.rootView = rootView;
        this.rvListItem = rvListItem;
        this.rvYj = rvYj;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HourYijiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HourYijiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the LinearLayout root reaches bind and not the parent.
        View root = inflater.inflate(R.layout.activity_hour_yiji, parent, false);
        // Attaching needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HourYijiBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        missingId: {
            id = R.id.rv_list_item;
            RecyclerView rvListItem = ViewBindings.findChildViewById(rootView, id);
            if (rvListItem == null) {
                break missingId;
            }

            id = R.id.rv_yj;
            RecyclerView rvYj = ViewBindings.findChildViewById(rootView, id);
            if (rvYj == null) {
                break missingId;
            }

            // Only tt's presence is checked here. Anything IncludedHourBinding.bind throws for
            // tt's own contents comes from that call and passes straight through.
            id = R.id.tt;
            View tt = ViewBindings.findChildViewById(rootView, id);
            if (tt == null) {
                break missingId;
            }
            IncludedHourBinding toolbarBinding = IncludedHourBinding.bind(tt);

            // The root is cast to LinearLayout once all three lookups and the nested bind have
            // succeeded.
            return new HourYijiBinding((LinearLayout) rootView, rvListItem, rvYj, toolbarBinding);
        }
        // Names the id left by the failing step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
