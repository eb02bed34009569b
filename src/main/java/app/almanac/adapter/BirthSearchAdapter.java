/*
 * Lists birth-year search results, one BirthSearchDayEntity per row, taken from the adapter's own
 * copy of the list. Each row shows the year with a 年 suffix, the zodiac, the first two characters
 * of getYearGz and one character derived from them, on alternating backgrounds. replaceData swaps
 * the whole list and rebinds every row.
 */
package app.almanac.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.ui.Ui;
import com.common.bean.BirthSearchDayEntity;
import com.common.huangli.MyHuangLiUtils;
import com.quarevex.purecalendar.R;

import java.util.ArrayList;
import java.util.List;

public class BirthSearchAdapter extends BaseRecyclerAdapter {

    public List<BirthSearchDayEntity> items;

    /**
     * The entries are copied, so later edits to list do not reach the adapter; use replaceData to
     * change the rows.
     */
    public BirthSearchAdapter(FragmentActivity activity, int layoutId, List<BirthSearchDayEntity> list) {
        this.layoutResId = layoutId;
        this.items = new ArrayList<>();
        this.items.addAll(list);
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

    public void replaceData(List<BirthSearchDayEntity> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, int position) {
        BirthSearchDayEntity item = items.get(position);

        TextView tvYear = holder.findView(R.id.tv_year);
        TextView tvLunarYear = holder.findView(R.id.tv_lunar_year);
        TextView tvZodiac = holder.findView(R.id.tv_sx_year);
        TextView tvFiveYear = holder.findView(R.id.tv_five_year);

        Ui.setText(tvYear, item.getYear() + "年");
        LinearLayout llItem = holder.findView(R.id.ll_item_bg);
        // Even positions get color_FFE6E6 and odd ones white, so rows 0, 2 and 4 are tinted. Both
        // branches set a colour, so a recycled row never keeps its old one.
        if ((position % 2) == 0) {
            Ui.setBackgroundResource(llItem, R.color.color_FFE6E6);
        } else {
            Ui.setBackgroundResource(llItem, R.color.white);
        }
        // An empty zodiac clears the text a recycled row kept.
        if (!TextUtils.isEmpty(item.getZodiac())) {
            Ui.setText(tvZodiac, item.getZodiac());
        } else {
            Ui.setText(tvZodiac, "");
        }
        // The length check guards both substrings, and shorter or empty values blank both fields.
        // The last text is the third character of the string resource that getNaYinWuXing returns
        // for those two characters.
        if (!TextUtils.isEmpty(item.getYearGz()) && item.getYearGz().length() >= 2) {
            Ui.setText(tvLunarYear, item.getYearGz().substring(0,2));
            Ui.setText(tvFiveYear, activity.getString(MyHuangLiUtils.getNaYinWuXing(item.getYearGz().substring(0,2))).substring(2, 3));
        } else {
            Ui.setText(tvLunarYear, "");
            Ui.setText(tvFiveYear, "");
        }

        // Attaches the item click handlers after the row is filled.
        super.convert(holder, position);
    }
}
