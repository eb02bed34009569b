/*
 * Binds a list of titles and marks the one at selectedPosition: convert compares each row's
 * position with it to pick the text colour and background. Both setters change state and then
 * rebind every row with notifyDataSetChanged, so the old and new selected rows repaint together.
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
 * A vertical list of short titles with one selected entry, which gets the highlighted background
 * and red text; the others are plain. The list is held by reference.
 */
public class TitleSelectAdapter extends BaseRecyclerAdapter {

    public List<String> titles;
    public int selectedPosition = 0;

    public TitleSelectAdapter(FragmentActivity activity, int layoutId, List<String> titles) {
        this.layoutResId = layoutId;
        this.activity = activity;
        this.titles = titles;
    }

    /** Shows the given list (it may be the list already shown). */
    public void replaceData(List<String> titles) {
        // The full refresh also redraws the same list after it has been changed in place.
        // selectedPosition is kept even if it is now past the end.
        this.titles = titles;
        notifyDataSetChanged();
    }

    /**
     * Any int is accepted. A value outside the list leaves no row highlighted.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        convert((BaseViewHolder) holder, position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, int position) {
        TextView title = holder.findView(R.id.tv_title_select);
        Ui.setText(title, titles.get(position));
        boolean selected = position == selectedPosition;
        Ui.setTextColorResource(title, selected ? R.color.color_D11A2D : R.color.color_333333);
        // Both branches set the colour and the background, so a recycled view never keeps the
        // other row's selected state.
        Ui.setBackgroundResource(holder.itemView, selected ? R.color.white : R.color.color_F5F3EF);
        super.convert(holder, position);
    }
}
