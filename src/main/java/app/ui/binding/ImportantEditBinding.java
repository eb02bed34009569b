/*
 * Binds the fragment_important_edit layout: a text field, a save button, a reminder checkbox, and
 * two LinearLayouts, ll_remind_datetime and ll_repeat_choice, alongside TextViews remind_datetime
 * and repeat_choice. inflate creates the view tree and bind resolves all seven children by id
 * before the constructor stores them. A missing one ends bind with a NullPointerException naming
 * its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * A view binding for the R.layout.fragment_important_edit layout.
 */
public final class ImportantEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText editText;

    /**
     * Found under the id impotant_save; the field name differs from that id, so a search of the
     * layout for the field name will not find it.
     */
    @NonNull
    public final Button importantSave;

    /**
     * The field names reorder the id words: ll_remind_datetime becomes remindDatetimeLayout and
     * ll_repeat_choice becomes repeatChoiceLayout.
     */
    @NonNull
    public final LinearLayout remindDatetimeLayout;

    @NonNull
    public final LinearLayout repeatChoiceLayout;

    /**
     * The lookup casts to CheckBox, so the view under remind_check has to be a CheckBox or bind
     * throws ClassCastException.
     */
    @NonNull
    public final CheckBox remindCheck;

    @NonNull
    public final TextView remindDatetimeText;

    @NonNull
    public final TextView repeatChoiceText;

    /**
     * Stores the root and the seven children unchanged; the LinearLayout and TextView parameters
     * come in same-typed pairs, so the argument order must match the call in bind or fields are
     * silently swapped.
     */
    public ImportantEditBinding(@NonNull LinearLayout root, @NonNull EditText editText,
        @NonNull Button importantSave, @NonNull LinearLayout remindDatetimeLayout,
        @NonNull LinearLayout repeatChoiceLayout, @NonNull CheckBox remindCheck,
        @NonNull TextView remindDatetimeText, @NonNull TextView repeatChoiceText) {
        this.root = root;
        this.editText = editText;
        this.importantSave = importantSave;
        this.remindDatetimeLayout = remindDatetimeLayout;
        this.repeatChoiceLayout = repeatChoiceLayout;
        this.remindCheck = remindCheck;
        this.remindDatetimeText = remindDatetimeText;
        this.repeatChoiceText = repeatChoiceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImportantEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImportantEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root; when attachToParent is true
        // the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_important_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImportantEditBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block
        // and is reported by its resource name below.
        int id;
        // Lookups follow the id names in order, editText first and repeat_choice last; with both
        // remind_check and repeat_choice absent, remind_check is the one reported.
        missingId: {
            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.impotant_save;
            Button importantSave = ViewBindings.findChildViewById(rootView, id);
            if (importantSave == null) {
                break missingId;
            }

            id = R.id.ll_remind_datetime;
            LinearLayout remindDatetimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (remindDatetimeLayout == null) {
                break missingId;
            }

            id = R.id.ll_repeat_choice;
            LinearLayout repeatChoiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (repeatChoiceLayout == null) {
                break missingId;
            }

            id = R.id.remind_check;
            CheckBox remindCheck = ViewBindings.findChildViewById(rootView, id);
            if (remindCheck == null) {
                break missingId;
            }

            id = R.id.remind_datetime;
            TextView remindDatetimeText = ViewBindings.findChildViewById(rootView, id);
            if (remindDatetimeText == null) {
                break missingId;
            }

            id = R.id.repeat_choice;
            TextView repeatChoiceText = ViewBindings.findChildViewById(rootView, id);
            if (repeatChoiceText == null) {
                break missingId;
            }

            return new ImportantEditBinding((LinearLayout) rootView, editText, importantSave,
                remindDatetimeLayout, repeatChoiceLayout, remindCheck, remindDatetimeText,
                repeatChoiceText);
        }
        // id holds the failed lookup, for example R.id.impotant_save when the button is absent,
        // and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
