/*
 * Binds a list of label strings into a RecyclerView grid, one text cell per label, and passes taps
 * to an optional listener. The position is read when the tap happens and sent as a string, so a
 * row that has moved since binding reports its current place. convert hands off to the base class
 * at its end.
 */
package app.almanac.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.quarevex.purecalendar.R;

/**
 * The home page's grid of almanac activity names (结婚, 入宅, ...). A tap on a name calls the label
 * listener with the name and the row position (as text).
 */
public class JiriAdapter extends BaseRecyclerAdapter {

    public List<String> labels;
    /** The grid's style; only the home card (1) exists. */
    public int type;
    /**
     * Null until setOnLabelClickListener is called, and taps before that do nothing.
     */
    public OnLabelClickListener labelClickListener;

    /**
     * The layout id and activity go into fields of the base adapter. The labels list is stored as
     * given, not copied.
     */
    public JiriAdapter(FragmentActivity activity, int layoutId, List<String> labels, int type) {
        this.layoutResId = layoutId;
        this.activity = activity;
        this.labels = labels;
        this.type = type;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.labelClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        convert((BaseViewHolder) holder, position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, int position) {
        // The lambda captures this label, so a tap reports the text bound here even if the list
        // changes later without a rebind.
        String label = labels.get(position);
        holder.setText(R.id.tv_jiri_name, label);
        holder.itemView.setOnClickListener(v -> {
            if (labelClickListener != null) {
                labelClickListener.onLabelClick(label, String.valueOf(holder.getAdapterPosition()));
            }
        });
        super.convert(holder, position);
    }

    public interface OnLabelClickListener {
        void onLabelClick(String title, String position);
    }
}
