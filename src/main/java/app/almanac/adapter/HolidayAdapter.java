/*
 * Shows each Holiday as a row whose date and countdown are worked out from its day offset at bind
 * time. replaceHolidays swaps the list and redraws every row.
 */
package app.almanac.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.bean.Holiday;
import com.quarevex.purecalendar.R;

import java.util.Calendar;
import java.util.List;

/**
 * Coming festivals and solar terms: name, date (today plus the holiday's day count, with the
 * weekday) and how far away it is ("今天" or "N天后"). The list is held by reference, so the
 * caller's own list stays the one that is shown.
 */
public class HolidayAdapter extends BaseRecyclerAdapter {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, since that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public List<Holiday> holidays;

    public HolidayAdapter(FragmentActivity activity, int layoutId, List<Holiday> holidays) {
        this.layoutResId = layoutId;
        this.activity = activity;
        this.holidays = holidays;
    }

    /** Shows the given list from now on (it may be the list already shown). */
    public void replaceHolidays(List<Holiday> holidays) {
        this.holidays = holidays;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return holidays.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        convert((BaseViewHolder) holder, position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, int position) {
        Holiday holiday = holidays.get(position);
        // The date is recomputed from the current day on every bind. Calendar.add normalises the
        // fields, so an offset past the month's end rolls into the next month or year.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, holiday.getNum());
        holder.setText(R.id.tv_holiday_name, holiday.getDayName());
        // Calendar.MONTH is 0-based, hence the +1 to show the calendar month number.
        holder.setText(R.id.tv_holiday_date, (date.get(Calendar.MONTH) + 1) + "月" + date.get(Calendar.DAY_OF_MONTH) + "日 "
                + WEEKDAYS[date.get(Calendar.DAY_OF_WEEK) - 1]);
        // An offset of 0 reads "今天" and an offset of 5 reads "5天后".
        holder.setText(R.id.tv_holiday_days, holiday.getNum() == 0 ? "今天" : holiday.getNum() + "天后");
        super.convert(holder, position);
    }
}
