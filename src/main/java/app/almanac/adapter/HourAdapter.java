/*
 * Binds the hour labels, splitting each string into its name and its trailing luck character.
 * setData and updateData both replace the list and the highlighted index and redraw every cell.
 */
package app.almanac.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.ui.Ui;
import com.quarevex.purecalendar.R;

import java.util.List;

/**
 * A row of the twelve double hours. Each label is the hour's name followed by one luck character,
 * for example "子时吉": the name is shown over the luck, 吉 in red and 凶 in grey, and the selected
 * hour gets the highlighted background. The list is held by reference.
 */
public class HourAdapter extends BaseRecyclerAdapter {

    public List<String> labels;
    /**
     * -1 matches no position, so no hour is highlighted until setData passes an index.
     */
    public int selectedIndex = -1;

    public HourAdapter(FragmentActivity activity, int layoutId, List<String> labels) {
        this.layoutResId = layoutId;
        this.activity = activity;
        this.labels = labels;
    }

    /** Shows the labels with the hour at selectedIndex highlighted. */
    public void setData(List<String> labels, int selectedIndex) {
        this.labels = labels;
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /** Same as setData. */
    public void updateData(List<String> labels, int selectedIndex) {
        setData(labels, selectedIndex);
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
        String label = labels.get(position);
        // The last character is the luck and the rest is the name, so "子时吉" splits into "子时" and
        // "吉". An empty label gives two empty texts instead of a substring failure.
        String luck = label.isEmpty() ? "" : label.substring(label.length() - 1);
        holder.setText(R.id.tv_hour_name, label.isEmpty() ? "" : label.substring(0, label.length() - 1));
        TextView tvLuck = holder.findView(R.id.tv_hour_luck);
        Ui.setText(tvLuck, luck);
        // Only exactly "凶" is greyed. Any other last character, including an empty one, gets the
        // other colour.
        Ui.setTextColorResource(tvLuck, "凶".equals(luck) ? R.color.color_999999 : R.color.color_D11A2D);
        // Both branches set a background, so a recycled cell loses an old highlight.
        Ui.setBackgroundResource(holder.itemView, position == selectedIndex
                ? R.drawable.shape_bg_alamac_msg_select : R.drawable.shape_bg_alamac_msg);
        super.convert(holder, position);
    }
}
