/*
 * Resolves the children of a toolbar layout into final fields, including a nested
 * DateHeaderBinding built from the included date view. Callers can then reach both the outer and
 * inner views through one object. Binding happens only through bind, which checks each required id
 * in order before it constructs the instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * The root view must be a Toolbar. It holds a date header include besides the back icon, the title
 * and three more text views.
 */
public final class DetailTitleBarBinding implements ViewBinding {
    public final Toolbar root;
    public final DateHeaderBinding date;
    public final ImageView ivBack;
    public final Toolbar toolbar;
    public final TextView tvBackToDetail;
    public final TextView tvOpenClose;
    public final TextView tvTitle;
    public final TextView tvRight;

    public DetailTitleBarBinding(Toolbar root, DateHeaderBinding date, ImageView ivBack,
            Toolbar toolbar, TextView tvBackToDetail, TextView tvOpenClose, TextView tvTitle,
            TextView tvRight) {
        this.root = root;
        this.date = date;
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.tvBackToDetail = tvBackToDetail;
        this.tvOpenClose = tvOpenClose;
        this.tvTitle = tvTitle;
        this.tvRight = tvRight;
    }

    @Override
    public Toolbar getRoot() {
        return root;
    }

    public static DetailTitleBarBinding bind(View rootView) {
        int id;

        missingId: {
            // The date child is found and handed to DateHeaderBinding.bind before the remaining
            // ids are checked. Any exception from that nested bind propagates from here, ahead of
            // this method's own missing-id message.
            id = R.id.date;
            View date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            DateHeaderBinding dateBinding = DateHeaderBinding.bind(date);

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // No lookup is done for toolbar because it is the root itself, so root and toolbar
            // always refer to the same object.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.tv_back_to_detail;
            TextView tvBackToDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvBackToDetail == null) {
                break missingId;
            }

            id = R.id.tv_open_close;
            TextView tvOpenClose = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenClose == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // The root is cast a second time here for the root parameter; both casts act on the
            // same rootView.
            return new DetailTitleBarBinding((Toolbar) rootView, dateBinding, ivBack, toolbar,
                    tvBackToDetail, tvOpenClose, tvTitle, tvRight);
        }
        // id still holds the id whose lookup returned null, so the message names that view's
        // resource.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
