/*
 * Wraps a layout whose root is itself a single TextView, so bind does no child lookup and stores
 * that one view as both rootText and text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
    public final TextView rootText;
    public final TextView text;

    public SimpleTextBinding(TextView rootText, TextView text) {
        this.rootText = rootText;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return rootText;
    }

    public static SimpleTextBinding bind(View rootView) {
        // An explicit null check is needed because no lookup would fail first. A non-TextView root
        // still throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView text = (TextView) rootView;
        return new SimpleTextBinding(text, text);
    }
}
