/*
 * Wraps the alarm_activity layout, whose root is the only view this binding keeps. bind looks up
 * no children; it rejects a null view and casts any other to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;

public final class AlarmActivityBinding implements ViewBinding {
    public final LinearLayout root;

    public AlarmActivityBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AlarmActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlarmActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alarm_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlarmActivityBinding bind(View rootView) {
        // An explicit check is needed because no child lookup here would fail first. A non-null
        // view of another class still throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AlarmActivityBinding((LinearLayout) rootView);
    }
}
