/*
 * Shows a list of zodiac names and gives the one equal to selectedZodiac the icon_zodiac_big
 * background; the others get shape_white_stroke_30. setSelectedZodiac rebinds every row, so the
 * highlight moves at once.
 */
package app.almanac.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.ui.Ui;
import com.quarevex.purecalendar.R;

import java.util.ArrayList;
import java.util.List;

public class ZodiacAdapter extends BaseRecyclerAdapter {

    public List<String> zodiacs;

    /**
     * The selection shown before setSelectedZodiac is first called. Matching uses item.equals, so
     * only exact text matches; null highlights no row, and duplicate names are all highlighted.
     */
    public String selectedZodiac = "子鼠";

    public ZodiacAdapter(FragmentActivity activity, int layoutId, List<String> list) {
        this.layoutResId = layoutId;
        this.zodiacs = new ArrayList<>();
        this.zodiacs.addAll(list);
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return zodiacs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        convert((BaseViewHolder) holder, position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedZodiac(String selectedZodiac) {
        this.selectedZodiac = selectedZodiac;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, int position) {

        String item = zodiacs.get(position);

        TextView tvSmallZodiac = holder.findView(R.id.tv_small_zodiac);
        Ui.setText(tvSmallZodiac, item);
        if (item.equals(selectedZodiac)) {
            Ui.setBackgroundResource(tvSmallZodiac, R.drawable.icon_zodiac_big);
        } else {
            // Setting a background in both branches clears any highlight a recycled row kept.
            Ui.setBackgroundResource(tvSmallZodiac, R.drawable.shape_white_stroke_30);
        }

        super.convert(holder, position);
    }
}
