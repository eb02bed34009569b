/*
 * Binds each ConstellationPopRecycleBean of the shared list to one grid cell. Selection lives in
 * the beans themselves, so to move the highlight the caller flips isSelected and rebinds the
 * affected cells.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.BaseViewHolder;

import com.common.base.ui.Ui;
import com.common.bean.ConstellationPopRecycleBean;
import com.quarevex.purecalendar.R;

import java.util.List;

/**
 * The sign picker grid of the star and zodiac popups: each cell shows the sign's name and, when
 * set, its second text (the date range); the selected sign is drawn highlighted. The list is held
 * by reference, so flags the caller changes show on the next bind.
 */
public class StarSelectAdapter extends BaseRecyclerAdapter {

    public List<ConstellationPopRecycleBean> items;

    public StarSelectAdapter(int layoutId, List<ConstellationPopRecycleBean> items) {
        this.layoutResId = layoutId;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder must be a BaseViewHolder, or this cast throws; all drawing happens in
        // convert.
        convert((BaseViewHolder) holder, position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, int position) {
        ConstellationPopRecycleBean item = items.get(position);
        TextView name = holder.findView(R.id.tv_star_name);
        TextView second = holder.findView(R.id.tv_star_second);
        Ui.setText(name, item.starName);
        Ui.setText(second, item.second);
        // TextUtils.isEmpty treats null and "" alike, so a sign with no second text shows only its
        // name and the empty line takes no room.
        Ui.setVisibility(second, TextUtils.isEmpty(item.second) ? View.GONE : View.VISIBLE);
        // Every bind sets both text colours and the background, whichever way the flag goes. A
        // recycled cell therefore never keeps the previous sign's highlight.
        Ui.setTextColorResource(name, item.isSelected ? R.color.white : R.color.color_333333);
        Ui.setTextColorResource(second, item.isSelected ? R.color.white : R.color.color_999999);
        Ui.setBackgroundResource(holder.itemView, item.isSelected ? R.drawable.bg_star_select_on : R.drawable.bg_star_select_off);
        // Runs only after this cell's own views are filled.
        super.convert(holder, position);
    }
}
