/*
 * Binds GridItemBean entries to grid cells and works out each cell's icon and corner tag. setBadge
 * updates the title-keyed badge map and rebinds every cell with that title. convert checks the map
 * before the bean's own tag, so a badge always wins.
 */
package app.almanac.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.ui.Ui;
import com.common.bean.GridItemBean;
import com.common.util.ImageLoader;
import com.quarevex.purecalendar.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid of entries, each an icon over a title with an optional tag in the corner. The icon is the
 * bean's drawable, or its URL when the drawable is 0. The tag shows the bean's tag while hasTag is
 * set; setBadge puts a count there instead. The list is held by reference.
 */
public class GridAdapter extends BaseRecyclerAdapter {

    public List<GridItemBean> items;

    /** Badge counts by item title. */
    public Map<String, Integer> badges = new HashMap<>();

    public GridAdapter(FragmentActivity activity, int layoutId, List<GridItemBean> items) {
        this.layoutResId = layoutId;
        this.activity = activity;
        this.items = items;
    }

    public List<GridItemBean> getData() {
        return items;
    }

    /** Shows count on the item with this title; a count below 1 removes the badge. */
    public void setBadge(String title, int count) {
        if (count > 0) {
            badges.put(title, count);
        } else {
            badges.remove(title);
        }
        // Every matching position is refreshed, since titles may repeat. A title that is not in
        // the list changes only the map.
        for (int i = 0; i < items.size(); i++) {
            if (title.equals(items.get(i).getTitle())) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        convert((BaseViewHolder) holder, position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, int position) {
        GridItemBean item = items.get(position);
        ImageView icon = holder.findView(R.id.iv_grid_icon);
        // A non-zero drawable id takes priority over the URL. When the id is 0 and the URL is
        // empty, neither branch runs and the ImageView is not set during this bind.
        if (item.getIconRes() != 0) {
            Ui.setImageResource(icon, item.getIconRes());
        } else if (!TextUtils.isEmpty(item.getIconUrl())) {
            ImageLoader.load(activity, item.getIconUrl(), icon);
        }
        holder.setText(R.id.tv_grid_title, item.getTitle());
        TextView tag = holder.findView(R.id.tv_grid_tag);
        Integer badge = badges.get(item.getTitle());
        // Example: setBadge("消息", 3) makes the "消息" cell show "3" even when its bean has a tag,
        // and setBadge("消息", 0) brings the bean's tag back.
        if (badge != null) {
            Ui.setText(tag, String.valueOf(badge));
            Ui.setVisibility(tag, View.VISIBLE);
        } else if (item.isHasTag()) {
            Ui.setText(tag, item.getTag());
            Ui.setVisibility(tag, View.VISIBLE);
        } else {
            // Hiding the tag explicitly resets cells that are recycled from badged or tagged rows.
            Ui.setVisibility(tag, View.GONE);
        }
        super.convert(holder, position);
    }
}
