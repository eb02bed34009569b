/*
 * Binds the dialog_remind_item layout, giving typed access to its close icon, its two action
 * buttons and its seven text fields. Instances come from bind or from the inflate overloads, which
 * create the view tree and then call bind. All of the views are required, so a layout that lacks
 * any one of them produces an exception and no object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * Binding for R.layout.dialog_remind_item
 */
public final class RemindItemDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView cancel;
    public final Button remindDelete;
    public final TextView remindDesc;
    public final Button remindEdit;
    public final TextView remindSwitch;
    public final TextView remindTime;
    public final TextView remindTime2;
    public final TextView remindType;
    public final TextView repeatType;

    public RemindItemDialogBinding(LinearLayout root, ImageView cancel, Button remindDelete,
            TextView remindDesc, Button remindEdit, TextView remindSwitch, TextView remindTime,
            TextView remindTime2, TextView remindType, TextView repeatType) {
        this.root = root;
        this.cancel = cancel;
        this.remindDelete = remindDelete;
        this.remindDesc = remindDesc;
        this.remindEdit = remindEdit;
        this.remindSwitch = remindSwitch;
        this.remindTime = remindTime;
        this.remindTime2 = remindTime2;
        this.remindType = remindType;
        this.repeatType = repeatType;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Runs nine lookups in the order the fields are declared. A null result breaks out of the
     * labeled block before the constructor runs, so every field of a returned binding is non-null.
     */
    public static RemindItemDialogBinding bind(View rootView) {
        int id;

        missingId: {
            // findChildViewById is generic and its result is cast when assigned. If a view of the
            // wrong class, such as a TextView, sits under cancel, a ClassCastException is thrown
            // instead of the missing-view error.
            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.remind_delete;
            Button remindDelete = ViewBindings.findChildViewById(rootView, id);
            if (remindDelete == null) {
                break missingId;
            }

            id = R.id.remind_desc;
            TextView remindDesc = ViewBindings.findChildViewById(rootView, id);
            if (remindDesc == null) {
                break missingId;
            }

            id = R.id.remind_edit;
            Button remindEdit = ViewBindings.findChildViewById(rootView, id);
            if (remindEdit == null) {
                break missingId;
            }

            // The field remindSwitch comes from the resource id remind_swtich, so the layout must
            // use that id for the lookup to succeed.
            id = R.id.remind_swtich;
            TextView remindSwitch = ViewBindings.findChildViewById(rootView, id);
            if (remindSwitch == null) {
                break missingId;
            }

            id = R.id.remind_time;
            TextView remindTime = ViewBindings.findChildViewById(rootView, id);
            if (remindTime == null) {
                break missingId;
            }

            id = R.id.remind_time2;
            TextView remindTime2 = ViewBindings.findChildViewById(rootView, id);
            if (remindTime2 == null) {
                break missingId;
            }

            id = R.id.remind_type;
            TextView remindType = ViewBindings.findChildViewById(rootView, id);
            if (remindType == null) {
                break missingId;
            }

            id = R.id.repeat_type;
            TextView repeatType = ViewBindings.findChildViewById(rootView, id);
            if (repeatType == null) {
                break missingId;
            }

            // The constructor arguments must follow the parameter order; most are TextViews, so a
            // swap would compile and mislabel views.
            return new RemindItemDialogBinding((LinearLayout) rootView, cancel, remindDelete,
                    remindDesc, remindEdit, remindSwitch, remindTime, remindTime2, remindType,
                    repeatType);
        }
        // This line is reached only when a lookup returned null, and id then names that lookup,
        // for example remind_edit if both buttons' searches got that far and only the second
        // failed.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }

    public static RemindItemDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the parent only supplies layout params, then adds the view
     * when attachToParent is true. Passing true with a null parent throws a NullPointerException
     * at addView.
     */
    public static RemindItemDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_remind_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
