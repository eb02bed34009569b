/*
 * Binds a list of holiday records to rows, writing each record's name, date, rest period, work
 * days and countdown into five text views. The adapter holds its own copy of the list, which
 * replaceHolidays swaps wholesale before a full refresh.
 */
package ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.BaseViewHolder;

import com.quarevex.purecalendar.R;

import app.remind.model.HolidayInfo;

import java.util.ArrayList;
import java.util.List;

public class HolidayAdapter extends BaseRecyclerAdapter {

  public List<HolidayInfo> holidays;
  public FragmentActivity activity;

  public HolidayAdapter(FragmentActivity activity, int layoutId, List<HolidayInfo> holidays) {
    this.layoutResId = layoutId;
    // Copied so later edits to the caller's list do not change what is shown until replaceHolidays
    // is called.
    this.holidays = new ArrayList<>();
    this.holidays.addAll(holidays);
    this.activity = activity;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    convert((BaseViewHolder) holder, position);
  }

  @Override
  public int getItemCount() {
    return holidays.size();
  }

  public void replaceHolidays(List<HolidayInfo> holidays) {
    this.holidays.clear();
    this.holidays.addAll(holidays);
    notifyDataSetChanged();
  }

  @Override
  public void convert(BaseViewHolder holder, int position) {
    HolidayInfo holiday = holidays.get(position);
    holder.setTextIfNotNull(R.id.tv_my_things_holiday_name, holiday.name);
    holder.setTextIfNotNull(R.id.tv_my_things_holiday_date, holiday.date);
    holder.setTextIfNotNull(R.id.tv_my_things_holiday_rest, holiday.restPeriod);
    holder.setTextIfNotNull(R.id.tv_my_things_holiday_work, holiday.workDays);
    holder.setTextIfNotNull(R.id.tv_my_things_holiday_day_from_now, holiday.countdown);
    // The base class's convert runs last, after this row's text is filled in.
    super.convert(holder, position);
  }
}
