/*
 * Binds the activity_holiday layout: a LinearLayout root holding a RecyclerView and an included
 * toolbar. The inflate overloads create the layout and call bind. Bind finds the list and the view
 * with id tt, then hands tt to ToolbarTitleBinding.bind for its own children. Any missing view
 * ends in a NullPointerException that names the missing id.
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

public final class HolidayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView holidayList;

    /**
     * A nested binding for the tt view, giving access to its back icon and title through
     * toolbarBinding.
     */
    @NonNull
    public final ToolbarTitleBinding toolbarBinding;

    public HolidayBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView holidayList,
            @NonNull ToolbarTitleBinding toolbarBinding) {
        this.rootView = rootView;
        this.holidayList = holidayList;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolidayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolidayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned root is the activity's LinearLayout and not
        // the parent.
        View root = inflater.inflate(R.layout.activity_holiday, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolidayBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        missingId: {
            id = R.id.rv_holiday_list;
            RecyclerView holidayList = ViewBindings.findChildViewById(rootView, id);
            if (holidayList == null) {
                break missingId;
            }

            // tt is first found as a plain View, and only its presence is checked here.
            // ToolbarTitleBinding.bind then casts it to Toolbar and requires iv_back and tv_title
            // inside it. If those are missing, the exception comes from that nested call and names
            // the inner id, not tt.
            id = R.id.tt;
            View tt = ViewBindings.findChildViewById(rootView, id);
            if (tt == null) {
                break missingId;
            }
            ToolbarTitleBinding toolbarBinding = ToolbarTitleBinding.bind(tt);

            // The LinearLayout cast runs only after both the list and the nested toolbar binding
            // are built.
            return new HolidayBinding((LinearLayout) rootView, holidayList, toolbarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
