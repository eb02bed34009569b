/*
 * Collects the holiday card's header, its more text view and its RecyclerView into one
 * ViewBinding. inflate builds include_thins_panel and calls bind. bind looks the three children up
 * by ID in the order header, more, recycler_view, and constructs the binding only when all are
 * found. Otherwise it throws NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binds the thins include of CalendarFragmentBinding (its holidayCard): a header, a more link and the holiday list.
 */
public final class ThinsPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView more;

    @NonNull
    public final RecyclerView recyclerView;

    public ThinsPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header, @NonNull TextView more, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.header = header;
        this.more = more;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThinsPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThinsPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, inflate returns the panel root itself, which is the view
        // bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.include_thins_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThinsPanelBinding bind(@NonNull View rootView) {
        // id tracks the lookup underway, so breaking out of the labelled block leaves it pointing
        // at the absent view.
        int id;
        missingId: {
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.more;
            TextView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a missing child is reported
            // before a wrong root type would be.
            return new ThinsPanelBinding((LinearLayout) rootView, header, more, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
