/*
 * Binds the activity_setting layout, resolving two RelativeLayout rows, rl_login_out and
 * rl_out_user, and the title toolbar included under tt. inflate creates the view tree, and bind
 * finds each child and wraps tt with ToolbarTitleBinding before calling the constructor. A missing
 * id stops bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * A view binding for the R.layout.activity_setting layout.
 */
public final class SettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RelativeLayout rlLoginOut;

    @NonNull
    public final RelativeLayout rlOutUser;

    /**
     * Binding of the tt include, not the raw view; its own children are resolved by
     * ToolbarTitleBinding.bind.
     */
    @NonNull
    public final ToolbarTitleBinding titleBar;

    public SettingBinding(@NonNull LinearLayout root, @NonNull RelativeLayout rlLoginOut,
        @NonNull RelativeLayout rlOutUser, @NonNull ToolbarTitleBinding titleBar) {
        this.root = root;
        this.rlLoginOut = rlLoginOut;
        this.rlOutUser = rlOutUser;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is passed only for layout parameters; attaching happens through
        // addView so that the root itself reaches bind.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block
        // and is reported by its resource name below.
        int id;
        missingId: {
            id = R.id.rl_login_out;
            RelativeLayout rlLoginOut = ViewBindings.findChildViewById(rootView, id);
            if (rlLoginOut == null) {
                break missingId;
            }

            id = R.id.rl_out_user;
            RelativeLayout rlOutUser = ViewBindings.findChildViewById(rootView, id);
            if (rlOutUser == null) {
                break missingId;
            }

            id = R.id.tt;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // A failure inside ToolbarTitleBinding.bind surfaces here, after both rows were
            // already found.
            ToolbarTitleBinding binding_titleBar = ToolbarTitleBinding.bind(titleBar);

            // All three lookups succeeded; casting rootView to LinearLayout is the final check
            // before construction.
            return new SettingBinding((LinearLayout) rootView, rlLoginOut, rlOutUser,
                binding_titleBar);
        }
        // id holds the failed lookup, for example R.id.rl_out_user when that row is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
