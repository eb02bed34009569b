/*
 * Binds the activity_feedback layout: a commit button, an image view, two text fields, an image
 * RecyclerView and an included view wrapped by IncludedFeedbackBinding. Both inflate overloads end
 * in bind, which looks up each child in a fixed order inside a labelled block. It returns the
 * finished binding only when every lookup succeeds. Any null result breaks out of the block to a
 * single throw that reports the id held at that moment.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * root and rootLayout are the same LinearLayout instance, the inflated top-level view, exposed
     * under two names.
     */
    public final LinearLayout root;
    public final Button commitButton;
    public final ImageView scImage;
    public final EditText contactEdit;
    public final EditText contentEdit;
    public final LinearLayout rootLayout;
    public final RecyclerView imageList;
    public final IncludedFeedbackBinding includedFeedback;

    public ActivityFeedbackBinding(LinearLayout root, Button commitButton, ImageView scImage,
            EditText contactEdit, EditText contentEdit, LinearLayout rootLayout,
            RecyclerView imageList, IncludedFeedbackBinding includedFeedback) {
        this.root = root;
        this.commitButton = commitButton;
        this.scImage = scImage;
        this.contactEdit = contactEdit;
        this.contentEdit = contentEdit;
        this.rootLayout = rootLayout;
        this.imageList = imageList;
        this.includedFeedback = includedFeedback;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedbackBinding bind(View rootView) {
        // id is written before every lookup and read only after the block, so it holds the id of
        // the lookup that failed. For example, if btn_commit and btn_sc resolve but et_contact
        // does not, the message names et_contact.
        int id;
        missingId:
        {
            id = R.id.btn_commit;
            Button commitButton = ViewBindings.findChildViewById(rootView, id);
            if (commitButton == null) {
                break missingId;
            }

            id = R.id.btn_sc;
            ImageView scImage = ViewBindings.findChildViewById(rootView, id);
            if (scImage == null) {
                break missingId;
            }

            id = R.id.et_contact;
            EditText contactEdit = ViewBindings.findChildViewById(rootView, id);
            if (contactEdit == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }

            // The cast sits between lookups, so a top-level view that is not a LinearLayout throws
            // ClassCastException here only after the first four children were found. A missing
            // earlier child is reported first.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.rv_img;
            RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
            if (imageList == null) {
                break missingId;
            }

            id = R.id.tt;
            View feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            // Only reached once tt was found, so IncludedFeedbackBinding.bind is never handed null
            // from this path.
            IncludedFeedbackBinding feedbackBinding = IncludedFeedbackBinding.bind(feedback);
            return new ActivityFeedbackBinding(rootLayout, commitButton, scImage, contactEdit,
                    contentEdit, rootLayout, imageList, feedbackBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
