/*
 * Shows message strings, one per row in tv_msg, from a copy of the list given at construction.
 * There is no replace method, so the rows change only through the public messages field.
 */
package app.almanac.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.ui.Ui;
import com.quarevex.purecalendar.R;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseRecyclerAdapter {

    public List<String> messages;

    /**
     * The row layout comes from layoutId, which the base onCreateViewHolder inflates.
     */
    public MessageAdapter(FragmentActivity activity, int layoutId, List<String> list) {
        this.layoutResId = layoutId;
        this.messages = new ArrayList<>();
        this.messages.addAll(list);
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        convert((BaseViewHolder) holder, position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, int position) {

        String item = messages.get(position);

        TextView tvMsg = holder.findView(R.id.tv_msg);
        Ui.setText(tvMsg, item);

        super.convert(holder, position);
    }
}
