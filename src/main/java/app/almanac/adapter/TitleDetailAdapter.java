/*
 * Shows a list of strings. A string containing a bar splits into a headed title and a detail; a
 * string without one is shown as the detail alone. The list is copied at construction and swapped
 * through replaceData.
 */
package app.almanac.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.ui.Ui;
import com.quarevex.purecalendar.R;

import java.util.ArrayList;
import java.util.List;

public class TitleDetailAdapter extends BaseRecyclerAdapter {

    public List<String> items;

    public TitleDetailAdapter(FragmentActivity activity, int layoutId, List<String> items) {
        this.layoutResId = layoutId;
        this.items = new ArrayList<>();
        this.items.addAll(items);
        this.activity = activity;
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
    @SuppressLint("SetTextI18n")
    public void convert(@NonNull BaseViewHolder holder, int position) {
        String title = items.get(position);

        // Both views are set in each branch, so a recycled row never shows stale text.
        RelativeLayout rlHead = holder.findView(R.id.rl_title);
        TextView tvDetail = holder.findView(R.id.tv_detail);
        // The text is split on every bar, but only the first two pieces are shown: "A|B|C" shows
        // title A and detail B. Trailing empty pieces are kept, so "A|" shows an empty detail.
        if (title.contains("|")) {
            TextView tvTitle = holder.findView(R.id.tv_title);
            // The head is made visible again because a recycled row may have hidden it.
            Ui.setVisibility(rlHead, View.VISIBLE);
            String[] strings = title.split("\\|", -1);
            if (strings.length > 0) {
                Ui.setText(tvTitle, strings[0]);
            }
            if (strings.length > 1) {
                Ui.setText(tvDetail, strings[1]);
            }
        } else {
            // GONE removes the head from the layout, so a plain row takes only the detail's
            // height.
            Ui.setVisibility(rlHead, View.GONE);
            Ui.setText(tvDetail, title);
        }

        super.convert(holder, position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceData(List<String> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
