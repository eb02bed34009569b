/*
 * Binds the activity_birth_search layout: inflate creates the view tree and bind resolves the
 * loading image, the top container, the list and the included title toolbar by id before the
 * constructor stores them. Any absent id stops bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * A view binding for the R.layout.activity_birth_search layout.
 */
public final class BirthSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Filled from the view with id fl_loading, which bind requires to be an ImageView.
     */
    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Binding for the view included under id tt, wrapped by ToolbarTitleBinding.
     */
    @NonNull
    public final ToolbarTitleBinding includeTitle;

    /**
     * Parameter names follow the ids while the fields use other names: flLoading is stored as
     * ivLoading, rvBirthYear as recyclerView and titleBar as includeTitle.
     */
    public BirthSearchBinding(@NonNull LinearLayout root, @NonNull ImageView flLoading,
        @NonNull LinearLayout llTop, @NonNull RecyclerView rvBirthYear,
        @NonNull ToolbarTitleBinding titleBar) {
        this.root = root;
        this.ivLoading = flLoading;
        this.llTop = llTop;
        this.recyclerView = rvBirthYear;
        this.includeTitle = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BirthSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BirthSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below so the inflated root, not the parent, is what bind
        // receives; attachToParent set to true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_birth_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BirthSearchBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block
        // and is reported by its resource name below.
        int id;
        missingId: {
            id = R.id.fl_loading;
            // The assignment casts to ImageView, so a view of any other class under fl_loading
            // throws ClassCastException rather than the missing-view error.
            ImageView flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.rv_birth_year;
            RecyclerView rvBirthYear = ViewBindings.findChildViewById(rootView, id);
            if (rvBirthYear == null) {
                break missingId;
            }

            id = R.id.tt;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            ToolbarTitleBinding binding_titleBar = ToolbarTitleBinding.bind(titleBar);

            return new BirthSearchBinding((LinearLayout) rootView, flLoading, llTop, rvBirthYear,
                binding_titleBar);
        }
        // id still holds the lookup that failed, for example R.id.rv_birth_year when the list is
        // absent, and its resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
