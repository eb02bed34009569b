/*
 * Holds the views of the actvity_hour_jixiong layout: a RecyclerView, a StickyScrollView and an
 * included view wrapped in IncludedHourBinding. The inflate overloads create the layout detached
 * and optionally add it to a parent before bind resolves the three children in the order
 * rv_ji_xiong, ss_scro, tt. The first child that cannot be found aborts binding with a
 * NullPointerException carrying that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.view.StickyScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHourJixiongBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView jiXiongList;
    /**
     * Typed to StickyScrollView. findChildViewById is generic, so if the view under ss_scro were
     * another class, the assignment in bind would throw ClassCastException rather than report it
     * missing.
     */
    public final StickyScrollView scrollView;
    public final IncludedHourBinding includedHour;

    public ActivityHourJixiongBinding(LinearLayout root, RecyclerView jiXiongList,
            StickyScrollView scrollView, IncludedHourBinding includedHour) {
        this.root = root;
        this.jiXiongList = jiXiongList;
        this.scrollView = scrollView;
        this.includedHour = includedHour;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityHourJixiongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHourJixiongBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.actvity_hour_jixiong, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHourJixiongBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.rv_ji_xiong;
            RecyclerView jiXiongList = ViewBindings.findChildViewById(rootView, id);
            if (jiXiongList == null) {
                break missingId;
            }

            id = R.id.ss_scro;
            StickyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tt;
            View hour = ViewBindings.findChildViewById(rootView, id);
            if (hour == null) {
                break missingId;
            }

            IncludedHourBinding hourBinding = IncludedHourBinding.bind(hour);
            // The root is cast only after all three lookups succeed, so a non-LinearLayout root
            // fails here with ClassCastException instead of the missing-view message.
            return new ActivityHourJixiongBinding((LinearLayout) rootView, jiXiongList, scrollView,
                    hourBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
