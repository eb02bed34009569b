/*
 * Lists named lucky-day groups in two row types. Type 0 rows show a group name and up to three
 * dates; type 1 rows use the ad layout and only get the base click handlers. Tapping a date opens
 * AlmanacActivity at that year, month and day. The more button opens LuckDayQueryDetailActivity
 * with the group name and isYi. The bean list is used as passed, not copied.
 */
package app.almanac.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.common.base.ui.Ui;
import com.common.bean.LuckDayDaoEntity;
import com.common.bean.LuckDayItemBean;
import com.common.umeng.UmengUtils;
import com.common.util.MyUtil;
import com.common.util.OtherUtils;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.activity.AlmanacActivity;
import com.quarevex.purecalendar.kalendar.activity.LuckDayQueryDetailActivity;

import java.util.List;

public class LuckDayAdapter extends BaseRecyclerAdapter {

    public List<LuckDayItemBean> beans;
    /**
     * Not read while binding; it is only forwarded as the is_yi extra to the detail screen.
     */
    public boolean isYi;
    public Context context;

    public LuckDayAdapter(Context context, List<LuckDayItemBean> beans, boolean isYi) {
        this.beans = beans;
        this.context = context;
        this.isYi = isYi;
        // Type 0 uses the lucky-day row layout and type 1 the lottery ad layout. getItemViewType
        // returns each bean's getItemType, which picks one of these two entries.
        addItemType(0, R.layout.item_rv_luckday);
        addItemType(1, R.layout.item_lottery_ad);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        return beans.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        convert((BaseViewHolder) holder, position);
    }

    /**
     * Replaces the base single-layout inflation: the row's item type selects its layout from
     * itemTypeLayouts.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemTypeLayouts.get(viewType), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, int position) {
        LuckDayItemBean bean = beans.get(position);

        if (bean.getItemType() == 0) {

            TextView tvName = holder.findView(R.id.tv_name);

            LinearLayout ll1 = holder.findView(R.id.ll_1);
            LinearLayout ll2 = holder.findView(R.id.ll_2);
            LinearLayout ll3 = holder.findView(R.id.ll_3);

            TextView tv11 = holder.findView(R.id.tv_11);
            TextView tv12 = holder.findView(R.id.tv_12);

            TextView tv21 = holder.findView(R.id.tv_21);
            TextView tv22 = holder.findView(R.id.tv_22);

            TextView tv31 = holder.findView(R.id.tv_31);
            TextView tv32 = holder.findView(R.id.tv_32);

            Ui.setText(tvName, bean.getName());
            List<LuckDayDaoEntity> dates = bean.getDates();
            // Unused slots are made INVISIBLE rather than GONE, so they keep their space in the
            // row. When there are more than three dates, only the first three are shown.
            if (OtherUtils.isEmpty(dates)) {
                Ui.setVisibility(ll1, View.INVISIBLE);
                Ui.setVisibility(ll2, View.INVISIBLE);
                Ui.setVisibility(ll3, View.INVISIBLE);
            } else {
                if (dates.size() == 1) {
                    LuckDayDaoEntity date1 = dates.get(0);
                    Ui.setText(tv11, date1.getDay());
                    // The first two characters of getNongli are dropped before display.
                    Ui.setText(tv12, date1.getNongli().substring(2));
                    Ui.setVisibility(ll1, View.VISIBLE);
                    Ui.setVisibility(ll2, View.INVISIBLE);
                    Ui.setVisibility(ll3, View.INVISIBLE);
                } else if (dates.size() == 2) {
                    LuckDayDaoEntity date1 = dates.get(0);
                    Ui.setText(tv11, date1.getDay());
                    Ui.setText(tv12, date1.getNongli().substring(2));
                    LuckDayDaoEntity date2 = dates.get(1);
                    Ui.setText(tv21, date2.getDay());
                    Ui.setText(tv22, date2.getNongli().substring(2));
                    Ui.setVisibility(ll1, View.VISIBLE);
                    Ui.setVisibility(ll2, View.VISIBLE);
                    Ui.setVisibility(ll3, View.INVISIBLE);
                } else {
                    LuckDayDaoEntity date1 = dates.get(0);
                    Ui.setText(tv11, date1.getDay());
                    Ui.setText(tv12, date1.getNongli().substring(2));
                    LuckDayDaoEntity date2 = dates.get(1);
                    Ui.setText(tv21, date2.getDay());
                    Ui.setText(tv22, date2.getNongli().substring(2));
                    LuckDayDaoEntity date3 = dates.get(2);
                    Ui.setText(tv31, date3.getDay());
                    Ui.setText(tv32, date3.getNongli().substring(2));
                    Ui.setVisibility(ll1, View.VISIBLE);
                    Ui.setVisibility(ll2, View.VISIBLE);
                    Ui.setVisibility(ll3, View.VISIBLE);
                }
            }

            // These handlers are rebuilt on every bind and capture this bind's dates, so a
            // recycled row never opens another row's date.
            holder.setOnClickListener(R.id.ll_1, v -> {
                // Each date tap records analytics event 1071 before opening the almanac.
                UmengUtils.onEvent("1071", "查吉查询界面，点日期，到看黄历界面\t点击");
                LuckDayDaoEntity date = dates.get(0);
                // getYearmonth holds the year and month joined by a dot. The split puts the year
                // at index 0 and the month at index 1, and each part, like getDay, goes through
                // MyUtil.parseInt before it goes into the Intent.
                String[] strings = date.getYearmonth().split("\\.");
                ActivityUtils.startActivity(new Intent(context, AlmanacActivity.class)
                        .putExtra("year", MyUtil.parseInt(strings[0]))
                        .putExtra("month", MyUtil.parseInt(strings[1]))
                        .putExtra("day", MyUtil.parseInt(date.getDay()))
                );
            });
            holder.setOnClickListener(R.id.ll_2, v -> {
                UmengUtils.onEvent("1071", "查吉查询界面，点日期，到看黄历界面\t点击");
                // Reads index 1; this slot is made visible only when there are at least two dates.
                LuckDayDaoEntity date = dates.get(1);
                String[] strings = date.getYearmonth().split("\\.");
                ActivityUtils.startActivity(new Intent(context, AlmanacActivity.class)
                        .putExtra("year", MyUtil.parseInt(strings[0]))
                        .putExtra("month", MyUtil.parseInt(strings[1]))
                        .putExtra("day", MyUtil.parseInt(date.getDay()))
                );
            });
            holder.setOnClickListener(R.id.ll_3, v -> {
                UmengUtils.onEvent("1071", "查吉查询界面，点日期，到看黄历界面\t点击");
                // Reads index 2; this slot is made visible only when there are three or more
                // dates.
                LuckDayDaoEntity date = dates.get(2);
                String[] strings = date.getYearmonth().split("\\.");
                ActivityUtils.startActivity(new Intent(context, AlmanacActivity.class)
                        .putExtra("year", MyUtil.parseInt(strings[0]))
                        .putExtra("month", MyUtil.parseInt(strings[1]))
                        .putExtra("day", MyUtil.parseInt(date.getDay()))
                );
            });

            // Passes the bound bean's name as title and the adapter's isYi flag as is_yi.
            holder.setOnClickListener(R.id.ll_more, v -> {
                context.startActivity(new Intent(context, LuckDayQueryDetailActivity.class)
                        .putExtra("title", bean.getName())
                        .putExtra("is_yi", isYi)
                );
            });
        }
        // Runs for both item types, so ad rows also get the item-level click handlers.
        super.convert(holder, position);
    }
}
