/*
 * Shows TodayYiJiEntity rows of three types. Type 0 is a text row with a coloured title and its
 * content; types 1 and 2 share one icon layout and show btn_lcon_should or btn_lcon_avoid. It does
 * not extend BaseRecyclerAdapter: it has its own type-to-layout map and view holder, and no click
 * handling.
 */
package app.almanac.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.ui.Ui;
import com.common.bean.TodayYiJiEntity;
import com.quarevex.purecalendar.R;

import java.util.HashMap;
import java.util.List;

public class YiJiAdapter extends RecyclerView.Adapter {

    public HashMap<Integer, Integer> typeLayouts;

    /**
     * Held as passed, not copied, and there is no replace method, so the adapter must be notified
     * after the caller changes this list.
     */
    public List<TodayYiJiEntity> items;

    public YiJiAdapter(List<TodayYiJiEntity> list) {
        this.items = list;
        typeLayouts = new HashMap<>();
        addItemType(0, R.layout.item_rv_yiji);
        addItemType(1, R.layout.item_rv_yiji_icon);
        addItemType(2, R.layout.item_rv_yiji_icon);
    }

    /**
     * Final, so a subclass cannot change a method that the constructor calls. Registering a type
     * again overwrites its earlier layout.
     */
    public final void addItemType(int type, int resId) {
        typeLayouts.put(type, resId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        convert((YiJiViewHolder) holder, position);
    }

    /**
     * Looks views up through Ui.findViewById on every set call.
     */
    public class YiJiViewHolder extends RecyclerView.ViewHolder {

        public YiJiViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void setImageResource(int id, int resId) {
            ImageView imageView = Ui.findViewById(itemView, id);
            Ui.setImageResource(imageView, resId);
        }

        public void setText(int viewId, String text) {
            TextView textView = Ui.findViewById(itemView, viewId);
            Ui.setText(textView, text);
        }

        public void setTextColor(int viewId, int resId) {
            TextView textView = Ui.findViewById(itemView, viewId);
            Ui.setTextColorResource(textView, resId);
        }
    }

    @NonNull
    @Override
    public YiJiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the entity's getItemType, as returned by getItemViewType, and it picks the
        // layout registered in the constructor.
        return new YiJiViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(typeLayouts.get(viewType), parent, false)
        );
    }

    public void convert(@NonNull YiJiViewHolder holder, int position) {
        TodayYiJiEntity item = items.get(position);
        // The switch uses the entity's type again, which matches the layout the holder was
        // inflated with; any other type leaves the row unchanged.
        switch (item.getItemType()) {
            case 0:
                // The title gets color_24A538 when getYi() is true and color_D11A2D otherwise.
                // Both branches set a colour, so a recycled row drops its earlier one.
                if (item.getYi()) {
                    holder.setTextColor(R.id.yj_tv_title, R.color.color_24A538);
                } else {
                    holder.setTextColor(R.id.yj_tv_title, R.color.color_D11A2D);
                }
                holder.setText(R.id.yj_tv_title, item.getTitle());
                holder.setText(R.id.yj_tv_contant, item.getContant());
                break;
            case 1:
                holder.setImageResource(R.id.yj_iv_icon, R.drawable.btn_lcon_should);
                break;
            case 2:
                holder.setImageResource(R.id.yj_iv_icon, R.drawable.btn_lcon_avoid);
                break;
        }
    }
}
