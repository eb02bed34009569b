/*
 * Fills one almanac detail row per HourData. Most texts come straight from the bean, and the
 * travel direction and animal come from MyHuangLiUtils.handleHourToTime. The 吉/凶 badge depends on
 * the luck text. The background comes from comparing the bean's hour name with LunarCalendar's
 * name for the current clock hour.
 */
package app.almanac.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.ui.Ui;
import com.common.huangli.LunarCalendar;
import com.common.huangli.MyHuangLiUtils;
import com.quarevex.net.HourData;
import com.quarevex.purecalendar.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One row per HourData; the row whose getShiChen matches the current hour gets the selected
 * background.
 */
public class HourDetailAdapter extends BaseRecyclerAdapter {

    public List<HourData> hours;

    public HourDetailAdapter(FragmentActivity activity, int layoutId, List<HourData> list) {
        this.layoutResId = layoutId;
        // Copies the given list, so later changes to the caller's list are not shown; this adapter
        // has no method to replace its data.
        this.hours = new ArrayList<>();
        this.hours.addAll(list);
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return hours.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        convert((BaseViewHolder) holder, position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, int position) {
        HourData hour = hours.get(position);
        // getShiChen1 feeds the title and the bracketed line, while getShiChen drives the time
        // lookup and the current-hour match.
        holder.setTextIfNotNull(R.id.shichen_tv_shishen, hour.getShiChen1() + "时");
        holder.setTextIfNotNull(R.id.tv_time, hour.getTime());
        // The returned array must have at least three entries: index 1 is shown as the travel
        // direction and index 2 in tv_animal.
        String[] split = MyHuangLiUtils.handleHourToTime(hour.getShiChen());
        holder.setTextIfNotNull(R.id.tv_animal, split[2]);
        holder.setTextIfNotNull(R.id.tv_year, "(" + hour.getShiChen1() + ")");
        holder.setTextIfNotNull(R.id.tv_sha, hour.getShafang());
        // The labels are fixed prefixes, so a null star god or direction appears as the text
        // "null" after them.
        holder.setTextIfNotNull(R.id.tv_xing_shen, "星神：" + hour.getStarGod());
        holder.setTextIfNotNull(R.id.tv_fang_xiang, "出行吉利方向：" + split[1]);
        // TextUtils.isEmpty is true for null as well as "", so either case shows "无".
        holder.setTextIfNotNull(R.id.tv_yi_things, TextUtils.isEmpty(hour.getShiyi()) ? "无" : hour.getShiyi());
        holder.setTextIfNotNull(R.id.tv_ji_things, TextUtils.isEmpty(hour.getShiji()) ? "无" : hour.getShiji());

        TextView tvXJ = holder.findView(R.id.tv_xj);
        // Any luck text containing "凶" shows 凶; everything else, including an empty string, shows
        // 吉.
        if (hour.getLuck().contains("凶")) {
            Ui.setText(tvXJ, "凶");
            Ui.setBackgroundResource(tvXJ, R.drawable.shape_circle_999999);
        } else {
            Ui.setText(tvXJ, "吉");
            Ui.setBackgroundResource(tvXJ, R.drawable.shape_circle_f87a16);
        }

        // The clock is read at bind time, so the highlight moves only when rows are rebound. The
        // match uses getShiChen, not getShiChen1.
        int hourNow = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The current HOUR_OF_DAY (0 to 23) is turned into an hour name, and only the row whose
        // getShiChen equals that name is highlighted.
        String shichen = LunarCalendar.getInstance().getNameOfHour(hourNow);
        LinearLayout llHourBg = holder.findView(R.id.ll_hour_bg);
        if (shichen.equals(hour.getShiChen())) {
            Ui.setBackgroundResource(llHourBg, R.drawable.shape_bg_alamac_msg_select);
        } else {
            Ui.setBackgroundResource(llHourBg, R.drawable.shape_bg_alamac_msg);
        }

        super.convert(holder, position);
    }
}
