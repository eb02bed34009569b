package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarevex.purecalendar.R;

/**
 * A view binding for an included section holding the rv_yj list and the tv_yi_ji text.
 */
public final class YiJiBinding implements ViewBinding {
    /**
     * Has no inflate. It is only built by bind on an included view, whose root must be a
     * LinearLayout or the cast throws ClassCastException.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView yiJiList;

    @NonNull
    public final TextView yiJiText;

    public YiJiBinding(@NonNull LinearLayout root, @NonNull RecyclerView yiJiList,
        @NonNull TextView yiJiText) {
        this.root = root;
        this.yiJiList = yiJiList;
        this.yiJiText = yiJiText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static YiJiBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block
        // and is reported by its resource name below.
        int id;
        missingId: {
            // rv_yj is searched only below this include's root, independent of the enclosing
            // layout's own rv_list_item.
            id = R.id.rv_yj;
            RecyclerView yiJiList = ViewBindings.findChildViewById(rootView, id);
            if (yiJiList == null) {
                break missingId;
            }

            id = R.id.tv_yi_ji;
            TextView yiJiText = ViewBindings.findChildViewById(rootView, id);
            if (yiJiText == null) {
                break missingId;
            }

            return new YiJiBinding((LinearLayout) rootView, yiJiList, yiJiText);
        }
        // The message names the missing id within this include, not within the enclosing layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
