/*
 * Binds a toolbar view tree whose root is a Toolbar, holding a back ImageView and a title
 * TextView. HolidayBinding reaches it by passing its included tt view to bind. Bind looks up
 * iv_back and tv_title and throws a NullPointerException naming the first one missing. The toolbar
 * field is the root cast, not a child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarTitleBinding implements ViewBinding {
    @NonNull
    public final Toolbar rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * The same Toolbar as rootView; bind passes the one cast root for both.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor does not check that toolbar and rootView are the same object.
     */
    public ToolbarTitleBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBack,
            @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarTitleBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Not tied to an id, so a root that is not a Toolbar fails with ClassCastException
            // here, not with the missing-view error.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ToolbarTitleBinding((Toolbar) rootView, ivBack, toolbar, tvTitle);
        }
        // Names iv_back or tv_title, whichever failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
