/*
 * Binds a Toolbar root that contains a back icon and a title text, exposing both plus the toolbar
 * as final fields. bind checks the two child ids in order and throws with the missing id's
 * resource name when either is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

public final class TitleBarBinding implements ViewBinding {
    public final Toolbar root;
    public final ImageView ivBack;
    public final Toolbar toolbar;
    public final TextView tvTitle;

    public TitleBarBinding(Toolbar root, ImageView ivBack, Toolbar toolbar, TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    public Toolbar getRoot() {
        return root;
    }

    public static TitleBarBinding bind(View rootView) {
        int id;

        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The toolbar is not looked up, because it is the root itself, so root and toolbar
            // always refer to the same object. If the root is not a Toolbar, this cast throws
            // ClassCastException even though ivBack was found.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new TitleBarBinding((Toolbar) rootView, ivBack, toolbar, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
