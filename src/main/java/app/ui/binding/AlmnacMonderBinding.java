/*
 * Builds the almanac item explanation screen's view tree and holds its title bar binding and
 * detail list. inflate creates the layout and then hands its root to bind. bind resolves the
 * title_bar include, passes it to TitleBarBinding.bind, and then finds rv_detail. It throws with
 * the resource name of whichever of those two IDs is absent.
 */
package app.ui.binding;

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
 * Binds R.layout.activity_almnac_monder, the explanation of one almanac item: the title bar
 * (include_title_bar) and its list of title/detail rows.
 */
public final class AlmnacMonderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding wrapping the view found under R.id.title_bar, not that view itself.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final RecyclerView rvDetail;

    public AlmnacMonderBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar,
            @NonNull RecyclerView rvDetail) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.rvDetail = rvDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlmnacMonderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root gets no layout params from a parent
        // until someone adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlmnacMonderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the parent only supplies layout params;
        // attaching, when requested, happens on the next line.
        View root = inflater.inflate(R.layout.activity_almnac_monder, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view that is missing, in field order.
     */
    @NonNull
    public static AlmnacMonderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Called before rv_detail is checked, so any exception it throws surfaces first and
            // hides a missing rv_detail.
            TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

            id = R.id.rv_detail;
            RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated or given root is not a
            // LinearLayout.
            return new AlmnacMonderBinding((LinearLayout) rootView, binding_titleBar, rvDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
