/*
 * Binds a flat list where each item is either a day label row, when it carries no reminder, or a
 * reminder row showing a type icon, a zero-padded HH:MM time and the content. Both kinds share one
 * layout, so each bind toggles the label view against the reminder block and resets the block's
 * background, since rows are recycled. Taps on the reminder text view are forwarded to
 * itemLongClickListener through its onItemClick method, with this adapter, the row view and the
 * bound position.
 */
package ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.BaseViewHolder;

import com.allen.library.SuperTextView;
import com.common.base.ui.Ui;
import com.quarevex.purecalendar.R;

import java.util.ArrayList;
import java.util.List;

import app.remind.model.RemindListItem;

/** Reminder list with day labels; rounded corners mark the first and last item of a group. */
public class ReminderCompactAdapter extends BaseRecyclerAdapter {

  public List<RemindListItem> reminders;

  public String dayLabel = "";

  public ReminderCompactAdapter(FragmentActivity activity, int layoutId, List<RemindListItem> reminders) {
    this.layoutResId = layoutId;
    // The adapter keeps its own copy; replaceReminders swaps its contents and refreshes every row.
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
    LinearLayout llRemindInfo = holder.findView(R.id.ll_remind_info);

    // Reattached on each bind so the captured position matches the item now shown in this row.
    Ui.setOnClickListener(Ui.findViewById(holder.itemView, R.id.stv_remind),new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (itemLongClickListener != null) {
          itemLongClickListener.onItemClick(ReminderCompactAdapter.this, holder.itemView, position);
        }
      }
    });
    // A null reminder marks a label row, whose text comes from getLabel.
    if (item.getRemind()==null){
      Ui.setVisibility(tvListLabel, View.VISIBLE);
      Ui.setVisibility(llRemindInfo, View.GONE);
      Ui.setText(tvListLabel,item.getLabel());
    }else{
      Ui.setVisibility(tvListLabel, View.GONE);
      Ui.setVisibility(llRemindInfo, View.VISIBLE);
      // First and last together means a one-item group, which gets all corners rounded. Middle
      // items get the layout's plain white, as a recycled row may still hold rounded corners.
      if(item.isFirst()&&item.isLast()){
        holder.findView(R.id.ll_remind_info)
                .setBackgroundResource(R.drawable.bg_circle_rect_white);
      }else{
        holder.findView(R.id.ll_remind_info)
                .setBackgroundColor(activity.getResources().getColor(R.color.white));
        if (item.isFirst()) {
          holder.findView(R.id.ll_remind_info)
                  .setBackgroundResource(R.drawable.bg_circle_rect_white_top);
        }
        if (item.isLast()) {
          holder.findView(R.id.ll_remind_info)
                  .setBackgroundResource(R.drawable.bg_circle_rect_white_bottom);
        }
      }
      // Anniversary is the starting value, so a type matching none of the four cases keeps that
      // icon.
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
      // Hour and minute under 10 get a leading zero: hour 7 and minute 5 give "07:05", hour 14 and
      // minute 30 give "14:30".
      stv.setLeftTopString(
              (item.getRemind().getHour() < 10 ? "0" + item.getRemind().getHour() : item.getRemind().getHour() + "")
                      + ":"
                      + (item.getRemind().getMinute() < 10 ? "0" + item.getRemind().getMinute() : "" + item.getRemind().getMinute()));
      stv.setLeftBottomString(item.getRemind().getContent());
    }
    super.convert(holder, position);
  }
}
