/*
 * Wraps fragment_luck_day_list, a layout whose only view is a RecyclerView. inflate builds it
 * detached and calls bind, which does no ID lookup because the root is the list itself. Both
 * fields point at the same object, so callers can use either.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarevex.purecalendar.R;

/**
 * Binds R.layout.fragment_luck_day_list, whose root is the RecyclerView of one lucky-day tab.
 */
public final class LuckDayListBinding implements ViewBinding {
    /**
     * Same object as rvLuckDay; bind passes the one cast view for both parameters.
     */
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvLuckDay;

    public LuckDayListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvLuckDay) {
        this.rootView = rootView;
        this.rvLuckDay = rvLuckDay;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LuckDayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LuckDayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand; a true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_luck_day_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RecyclerView; it is the list itself, so nothing is looked up.
     */
    @NonNull
    public static LuckDayListBinding bind(@NonNull View rootView) {
        // With no children to resolve, this is the only failure reported by name; a
        // non-RecyclerView root fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView rvLuckDay = (RecyclerView) rootView;
        return new LuckDayListBinding(rvLuckDay, rvLuckDay);
    }
}
