/*
 * Binds a flat list of day label rows, which carry no reminder, and reminder rows showing a type
 * icon, a zero-padded time, the content on one line, the time left until the reminder and, on a
 * group's last row, the full date with its weekday. dayLabel is shared state: each label row
 * stores its label there, and reminder rows read it to pick the precision passed to
 * DateUtils2.formatTimeUntil, so the result depends on which label row was bound most recently.
 * Taps on the reminder text view go to itemLongClickListener.onItemClick with this adapter, the
 * row view and position.
 */
package ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.BaseViewHolder;

import com.allen.library.SuperTextView;
import com.common.base.ui.Ui;
import com.common.huangli.SpecialCalendar;
import com.quarevex.purecalendar.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.remind.model.RemindListItem;
import app.util.DateUtils2;

/** Reminder list with day labels, remaining time and an optional full date line. */
public class ReminderDetailAdapter extends BaseRecyclerAdapter {

  public List<RemindListItem> reminders;

  public String dayLabel = "";

  public ReminderDetailAdapter(FragmentActivity activity, int layoutId, List<RemindListItem> reminders) {
    this.layoutResId = layoutId;
    this.reminders = new ArrayList<>();
    this.reminders.addAll(reminders);
    this.activity = activity;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    convert((BaseViewHolder) holder, position);
  }

  @Override
  public int getItemCount() {
    return reminders.size();
  }

  public void replaceReminders(List<RemindListItem> reminders) {
    this.reminders.clear();
    this.reminders.addAll(reminders);
    notifyDataSetChanged();
  }

  @Override
  public void convert(BaseViewHolder holder, int position) {
    final RemindListItem item = reminders.get(position);

    TextView tvListLabel = holder.findView(R.id.tv_day_type);
    RelativeLayout flRemindInfo = holder.findView(R.id.fl_remind_info);
    LinearLayout llAddDate = holder.findView(R.id.ll_detail_date);

    Ui.setOnClickListener(Ui.findViewById(holder.itemView, R.id.stv_remind),new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (itemLongClickListener != null) {
          itemLongClickListener.onItemClick(ReminderDetailAdapter.this, holder.itemView, position);
        }
      }
    });
    if (item.getRemind()==null){
      dayLabel = item.getLabel();
      Ui.setVisibility(flRemindInfo, View.GONE);
      Ui.setVisibility(llAddDate,View.GONE);
      Ui.setVisibility(tvListLabel, View.VISIBLE);
      Ui.setText(tvListLabel,item.getLabel());
    }else{
      Ui.setVisibility(tvListLabel, View.GONE);
      Ui.setVisibility(flRemindInfo, View.VISIBLE);
      Ui.setVisibility(llAddDate,View.VISIBLE);
      // Only a group's first row gets rounded top corners; every other reminder row is reset to
      // plain white so a recycled row does not keep corners from an earlier item.
      if (item.isFirst()) {
        holder.findView(R.id.fl_remind_info)
                .setBackgroundResource(R.drawable.bg_circle_rect_white_top);
      } else {
        holder.findView(R.id.fl_remind_info)
                .setBackgroundColor(activity.getResources().getColor(R.color.white));
      }
      // A type matching none of the four cases keeps the anniversary icon.
      int typeRes = R.drawable.myreminder_anniversary_bg;
      switch (item.getRemind().getType()) {
        case "纪念日":
          typeRes = R.drawable.myreminder_anniversary_bg;
          break;
        case "生日":
          typeRes = R.drawable.myreminder_birthday_bg;
          break;
        case "重要":
          typeRes = R.drawable.myreminder_important_bg;
          break;
        case "行程":
          typeRes = R.drawable.myreminder_trip_bg;
          break;
      }
      holder.setImageResource(R.id.iv_remind_type, typeRes);
      SuperTextView stv = holder.findView(R.id.stv_remind);
      // Content is capped at 8 ems and one line, with an ellipsis at the end when cut.
      stv.getLeftBottomTextView().setMaxEms(8);
      stv.getLeftBottomTextView().setMaxLines(1);
      stv.getLeftBottomTextView().setEllipsize(TextUtils.TruncateAt.END);
      stv.setLeftTopString(
              (item.getRemind().getHour() < 10 ? "0" + item.getRemind().getHour() : item.getRemind().getHour() + "")
                      + ":"
                      + (item.getRemind().getMinute() < 10 ? "0" + item.getRemind().getMinute() : "" + item.getRemind().getMinute()));
      stv.setLeftBottomString(item.getRemind().getContent());

      int year = item.getRemind().getYear();
      int month = item.getRemind().getMonth();
      int day = item.getRemind().getDay();
      int hour = item.getRemind().getHour();
      int minute = item.getRemind().getMinute();

      // Calendar months are zero-based while the stored month is one-based, as the date line below
      // prints it directly: a stored month of 3 becomes Calendar.MARCH, value 2. Seconds and
      // milliseconds keep the current time's values, since set does not clear them.
      Calendar calendar = Calendar.getInstance();
      calendar.set(year,month - 1,day,hour,minute);


      // The precision argument is 3 when the last stored label equals either of the two checked
      // strings and 1 otherwise.
      String dateDiff =
              DateUtils2.formatTimeUntil(
                      calendar.getTime(),
                      ("今天".equals(dayLabel) || "明天".equals(dayLabel))
                              ? 3
                              : 1);

      // The suffix is added only when formatTimeUntil returns text.
      if (!TextUtils.isEmpty(dateDiff)) {
        stv.setRightString(dateDiff + "后");
      }

      // Year, month and day are joined into the format string itself, followed by a tab and the
      // weekday text from SpecialCalendar in place of %s.
      String addDate = String.format(year+ "年" + month + "月" + day + "日" + "\t%s", SpecialCalendar.getInstance().getWeekdayOfDate(year, month, day));

      LinearLayout detailDate = holder.findView(R.id.ll_detail_date);
      // Only the last reminder of a group shows the full date line.
      if (item.isLast()){
        Ui.setVisibility(detailDate, View.VISIBLE);
        holder.setTextIfNotNull(R.id.tv_detail_date,addDate);
      }else{
        Ui.setVisibility(detailDate, View.GONE);
      }
    }
    super.convert(holder, position);
  }
}
