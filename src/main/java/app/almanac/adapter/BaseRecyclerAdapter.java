/*
 * Base class for the list adapters: it inflates one layout for every row and attaches item-level
 * click and long-click handlers when a row is bound. Subclasses supply getItemCount and
 * onBindViewHolder, fill each row in their own convert, then call super.convert so the handlers
 * get attached. Their constructors set activity and layoutResId.
 */
package app.almanac.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 与ViewHolder绑定
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Filled by addItemType. The base onCreateViewHolder ignores both this map and viewType, so
     * only a subclass that overrides onCreateViewHolder uses it.
     */
    public Map<Integer, Integer> itemTypeLayouts;  // itemType <-> layoutId Map
    public int layoutResId;

    public FragmentActivity activity;

    public OnItemClickListener itemClickListener;
    public OnItemClickListener itemLongClickListener;

    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // A zero id is only passed to LogUtils.e; inflation below still runs with it.
        if (layoutResId == 0) {
            LogUtils.e("没有设置 layoutResId");
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * A handler is attached only if its listener is set before the row is bound; rows bound
     * earlier get it on their next bind.
     */
    public void convert(@NonNull BaseViewHolder holder, int position) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                dispatchItemClick(holder, v);
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                // The position is read when the click happens, not captured at bind time, so it
                // follows moved rows. It can be RecyclerView.NO_POSITION while a layout is
                // pending. Returning true consumes the long click.
                itemLongClickListener.onItemClick(BaseRecyclerAdapter.this, v, holder.getAdapterPosition());
                return true;
            });
        }
    }

    public void setItemLongClickListener(OnItemClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void addItemType(int type, int layoutResId) {
        if (itemTypeLayouts == null) {
            itemTypeLayouts = new HashMap<>();
        }
        itemTypeLayouts.put(type, layoutResId);
    }

    private void dispatchItemClick(@NonNull BaseViewHolder holder, View view) {
        itemClickListener.onItemClick(BaseRecyclerAdapter.this, view, holder.getAdapterPosition());
    }

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
    }
}
