/*
 * Inflates one cell per title from the given layout, sets its text and a colour chosen by isYi,
 * and wires a tap on the whole cell to the optional listener. Unlike the other almanac adapters,
 * it extends RecyclerView.Adapter directly and inflates in its own onCreateViewHolder, with no
 * base-class convert step.
 */
package app.almanac.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.ui.Ui;
import com.quarevex.purecalendar.R;

import java.util.List;

/**
 * A grid of almanac activity names for the lucky-day query. Names are green on the 宜 page and red
 * on the 忌 page; a tap gives the listener the name. The list is held by reference.
 */
public class JiriQueryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public FragmentActivity activity;
    public int layoutResId;
    public List<String> titles;
    public boolean isYi;
    /**
     * Null until setOnItemClickListener is called, and taps before that are ignored.
     */
    public OnItemClickListener itemClickListener;

    public JiriQueryAdapter(FragmentActivity activity, int layoutId, List<String> titles, boolean isYi) {
        this.activity = activity;
        this.layoutResId = layoutId;
        this.titles = titles;
        this.isYi = isYi;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        String title = titles.get(position);
        TextView tvTitle = holder.findView(R.id.tv_jiri_query_name);
        Ui.setText(tvTitle, title);
        Ui.setTextColorResource(tvTitle, isYi ? R.color.color_24A538 : R.color.color_D11A2D);
        // A new listener is set on every bind, so a recycled cell reports the title of the
        // position it was last bound to.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(title);
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String title);
    }
}
