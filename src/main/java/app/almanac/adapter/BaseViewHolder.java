/*
 * Wraps a row view with lookups by id, plus shortcuts that set text, images and click listeners on
 * child views through the Ui helpers.
 */
package app.almanac.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.ui.Ui;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Returns what findViewById finds, which is null when the id is absent; the type of the
     * caller's variable decides T.
     */
    public <T extends View> T findView(int id) {
        return itemView.findViewById(id);
    }

    public void setImageResource(int id, int resId) {
        ImageView imageView = itemView.findViewById(id);
        Ui.setImageResource(imageView, resId);
    }

    public void setText(int id, CharSequence text) {
        TextView textView = findView(id);
        Ui.setText(textView, text);
    }

    /**
     * Unlike setText, it skips the update when the row has no view with that id. The null check is
     * on the view, not on the text.
     */
    public void setTextIfNotNull(int id, String text) {
        TextView textView = itemView.findViewById(id);
        if (textView != null) {
            Ui.setText(textView, text);
        }
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        View view = itemView.findViewById(id);
        view.setOnClickListener(listener);
    }
}
