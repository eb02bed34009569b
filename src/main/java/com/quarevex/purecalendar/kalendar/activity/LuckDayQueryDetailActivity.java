/*
 * Lists the days in a date range whose 宜 or 忌 text contains the almanac term for the title, with
 * an optional weekend-only filter. initData reads is_yi and title from the intent, labels a range
 * from today to three months ahead, loads rows with loadEntities(true), and then hands them to
 * LuckDayDetailAdapter. The weekend switch and the start and end date pickers each rebuild the
 * shared entities list and push it to the adapter through setData. Tapping a row opens
 * AlmanacActivity for that day. Both back paths start CalendarActivity first when
 * ViewUtils.isExistMainActivity returns false.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.ui.binding.LuckDayQueryDetailBinding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.BaseViewHolder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.common.base.ui.BaseActivity;
import com.common.bean.LuckDayDaoEntity;
import com.common.bean.LuckDayDetailEntity;
import com.common.huangli.DateUtils;
import com.common.huangli.Huanglidb;
import com.common.util.MyUtil;
import com.common.util.TimeUtils;
import com.common.util.ViewUtils;
import com.quarevex.purecalendar.R;

import app.ui.dialog.DatePickerDialog2;

import app.util.EmptyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressLint("SetTextI18n")
public class LuckDayQueryDetailActivity extends BaseActivity<LuckDayQueryDetailBinding> {

    public String title;
    /**
     * Chooses whether rows are matched against the day's 宜 text or its 忌 text, and which character
     * prefixes the title.
     */
    public boolean isYi;
    /**
     * Rebuilt in place by each loadEntities call. The adapter keeps its own list, so the adapter
     * only shows a reload after setData.
     */
    public List<LuckDayDetailEntity> entities = new ArrayList<>();
    public LuckDayDetailAdapter adapter;
    /**
     * Remembers whether the last load used the fixed three-month query, so the weekend toggle
     * reloads from the same source.
     */
    public boolean defaultRange = true;
    /**
     * The range calendars feed the query only when defaultRange is false. Picks replace these
     * references rather than mutating them, which lets a refused pick restore the old objects.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;
    /**
     * Set from the picker with a 1-based month, unlike the 0-based month held by the Calendar
     * fields.
     */
    public int startYear;
    public int startMonth;
    public int startDay;
    public int endYear;
    public int endMonth;
    public int endDay;
    public boolean weekendOnly;

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title-bar back button goes through the same CalendarActivity check as the system
        // back key.
        binding.titleBar.back.setOnClickListener(this::onCalendarClick);
        isYi = getIntent().getBooleanExtra("is_yi", false);
        title = getIntent().getStringExtra("title");
        setText(binding.titleBar.title, (isYi ? "宜" : "忌") + title);
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        int year = startCalendar.get(Calendar.YEAR);
        int month = startCalendar.get(Calendar.MONTH);
        int day = startCalendar.get(Calendar.DAY_OF_MONTH);
        // Calendar is lenient by default, so month and day overflow roll forward. For example, 30
        // November gives month 13, which is February 30 of the next year and normalises to 2 March
        // in a non-leap year. The time of day from getInstance is kept.
        endCalendar.set(year, month + 3, day);
        setDateRangeText(startCalendar, endCalendar);
        // The default load calls Huanglidb.getLuckDaysFor3Month and ignores the two calendars,
        // which here only label the range.
        loadEntities(true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        // The adapter is built after the first load because its constructor copies the rows
        // already in entities.
        adapter = new LuckDayDetailAdapter(entities);
        adapter.setItemClickListener(this::onItemClick);
        adapter.bindRecyclerView(binding.recyclerView);

        binding.weekendSwitch.setOnCheckedChangeListener(this::onWeekendToggled);
        binding.tvStart.setOnClickListener(this::onStartClick);
        binding.tvEnd.setOnClickListener(this::onEndClick);
    }

    private void onCalendarClick(View view) {
        // Starts the calendar screen only when none exists, then closes this one either way.
        if (!ViewUtils.isExistMainActivity(this, CalendarActivity.class)) {
            ActivityUtils.startActivity(new Intent(this, CalendarActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!ViewUtils.isExistMainActivity(this, CalendarActivity.class)) {
            ActivityUtils.startActivity(new Intent(this, CalendarActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        setLightStateMode(R.color.color_fed106);
    }

    @Override
    public LuckDayQueryDetailBinding getLayoutId() {
        return LuckDayQueryDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Records the range mode, clears entities, filters the source days by weekday and term, and
     * then rewrites the summary line from the final row count.
     */
    public final void loadEntities(boolean loadDefaultRange) {
        defaultRange = loadDefaultRange;
        entities.clear();
        List<LuckDayDaoEntity> compatibleDays;
        if (loadDefaultRange) {
            compatibleDays = Huanglidb.getLuckDaysFor3Month();
        } else {
            compatibleDays = Huanglidb.getLuckDays(startCalendar, endCalendar);
        }
        if (EmptyUtils.isNotEmptyList(compatibleDays)) {
            for (int i = 0; i < compatibleDays.size(); i++) {
                LuckDayDaoEntity entity = compatibleDays.get(i);
                if (weekendOnly) {
                    // A day counts as a weekend when its week text contains 六 or 日; the test is a
                    // plain substring check.
                    if (entity.getWeek().contains("六") || entity.getWeek().contains("日")) {
                        addMatchingEntity(entity);
                    }
                } else {
                    addMatchingEntity(entity);
                }
            }
        }

        // The count reflects both the term filter and the weekend filter. The title text already
        // carries its 宜 or 忌 prefix.
        if (entities.size() > 0) {
            // The count is drawn larger and coloured through an HTML font tag.
            Spanned html = Html.fromHtml("近期" + binding.titleBar.title.getText().toString().trim() + "的日子共有<font color='#F88B8D'><big>"
                    + entities.size() + "</big></font>天");
            setText(binding.tvSummary, html);
        } else {
            setText(binding.tvSummary, "近期没有" + binding.titleBar.title.getText().toString().trim() + "的日子");
        }
    }

    /**
     * Adds a row only when the day's 宜 (or 忌) text contains the title's almanac term. Days with
     * empty text are skipped.
     */
    public final void addMatchingEntity(LuckDayDaoEntity entity) {
        if (isYi) {
            if (EmptyUtils.isNotEmpty(entity.getYi()) && entity.getYi().contains(Huanglidb.yiJiTerm(title))) {
                LogUtils.w("LuckDayQueryDetailActivity", "查询：" + entity);
                LuckDayDetailEntity detail;
                Date date = entity.getDate();
                // The days-until value shown as "N天后" comes from DateUtils.HowlongDay2Day between
                // the current moment and the day's date.
                int afterDays = DateUtils.HowlongDay2Day(new Date(), date);
                // Display strings are assembled here. The huangdao and heidao texts are joined
                // directly, followed by four spaces and the zodiac clash.
                detail = new LuckDayDetailEntity(
                        entity.getYearmonth(),
                        entity.getDay(),
                        entity.getWeek(),
                        entity.getNongli(),
                        "十二神：" + entity.getShiershen() + "日",
                        entity.getHuangdao() + entity.getHeidao() + "    " + entity.getShengxiao() + "日冲" + entity.getDuichong(),
                        afterDays + "天后"
                );
                entities.add(detail);
            }
        } else {
            // The 忌 branch builds the same row as the 宜 branch but writes no log entry.
            if (EmptyUtils.isNotEmpty(entity.getJi()) && entity.getJi().contains(Huanglidb.yiJiTerm(title))) {
                LuckDayDetailEntity detail;
                Date date = entity.getDate();
                int afterDays = DateUtils.HowlongDay2Day(new Date(), date);
                detail = new LuckDayDetailEntity(
                        entity.getYearmonth(),
                        entity.getDay(),
                        entity.getWeek(),
                        entity.getNongli(),
                        "十二神：" + entity.getShiershen() + "日",
                        entity.getHuangdao() + entity.getHeidao() + "    " + entity.getShengxiao() + "日冲" + entity.getDuichong(),
                        afterDays + "天后"
                );
                entities.add(detail);
            }
        }
    }

    private void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        try {
            // Reads the tapped row from the adapter's own list, which is the one the adapter
            // displays.
            LuckDayDetailEntity bean = ((LuckDayDetailAdapter) adapter).getData().get(position);
            // A yearmonth such as 2024.03 splits on the dot into "2024" and "03", which become the
            // year and month extras. A value without a dot throws, and the catch block below just
            // prints the trace.
            String[] yearmonth = bean.getYearmonth().split("\\.");
            ActivityUtils.startActivity(new Intent(this, AlmanacActivity.class)
                    .putExtra("year", MyUtil.parseInt(yearmonth[0]))
                    .putExtra("month", MyUtil.parseInt(yearmonth[1]))
                    .putExtra("day", MyUtil.parseInt(bean.getDay())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onWeekendToggled(CompoundButton view, boolean isChecked) {
        weekendOnly = isChecked;
        // Reloads with whichever source, default or custom range, was last used, so the filter
        // applies to the range on screen.
        loadEntities(defaultRange);
        if (adapter != null) {
            adapter.setData(entities);
        }
    }

    private void onStartClick(View view) {
        pickDate(binding.tvStart);
    }

    private void onEndClick(View view) {
        pickDate(binding.tvEnd);
    }

    /**
     * Opens the date dialog preset to the label's date, then validates the pick, updates one bound
     * of the range, and reloads.
     */
    public final void pickDate(TextView textView) {
        String selectedDate = textView.getText().toString().trim();
        // Keeps the text before the first space, which is the solar part written by formatDate,
        // and swaps dots for dashes. For example, "2024.03.5 …" becomes "2024-03-5" for the
        // yyyy-MM-dd parse.
        selectedDate = selectedDate.split(" ")[0].replace(".", "-");
        DatePickerDialog2 dialog = new DatePickerDialog2(
                this, 
                TimeUtils.string2Date(selectedDate, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())), 
                2, 
                true, 
                new DatePickerDialog2.DatePickerCallback() {
                    @Override
                    public void onDateSelected(Map map) {
                        int year, month, day;
                        // When isLunar is not "false", the solar date is read from the
                        // yearAverage, monthAverage and dayAverage entries instead of year, month
                        // and day.
                        if (((String) map.get("isLunar")).contentEquals("false")) {
                            year = MyUtil.parseInt((String) map.get("year"));
                            month = MyUtil.parseInt((String) map.get("month"));
                            day = MyUtil.parseInt((String) map.get("day"));
                        } else {
                            year = MyUtil.parseInt((String) map.get("yearAverage"));
                            month = MyUtil.parseInt((String) map.get("monthAverage"));
                            day = MyUtil.parseInt((String) map.get("dayAverage"));
                        }
                        // Milliseconds from now until the chosen day with hour and minute 0.
                        // Integer division truncates to whole days. For example, a pick 1.6 days
                        // ahead gives days = 1.
                        long selectedTime = DateUtils.getDate(year, month, day, 0, 0).getTime() - System.currentTimeMillis();
                        long days = (selectedTime / 1000) / 3600 / 24;
                        String chooseDate = DateUtils.transferLongToDate("yyyy-MM-dd", DateUtils.getDate(year, month, day, 0, 0).getTime());
                        String currentDate = DateUtils.transferLongToDate("yyyy-MM-dd", System.currentTimeMillis());
                        
                        // Accepts picks up to 365 whole days ahead that are not in the past. Today
                        // is allowed through the string match, because its midnight is already
                        // behind the current time and gives a negative selectedTime. Yesterday
                        // fails both tests.
                        if (days <= 365 && (selectedTime >= 0 || chooseDate.equals(currentDate))) {
                            boolean isStart;
                            // These references still point at the previous objects because the
                            // branch below assigns new calendars instead of changing them.
                            Calendar oldStart = startCalendar, oldEnd = endCalendar;
                            Calendar selectedCalendar = Calendar.getInstance();
                            if (textView.getId() == R.id.tv_start) {
                                startYear = year;
                                startMonth = month;
                                startDay = day;
                                // The 1-based month from the dialog becomes Calendar's 0-based
                                // month; for example, 3 becomes 2 for March. The hour and minute
                                // stay at the current time.
                                selectedCalendar.set(year, month - 1, day);
                                startCalendar = selectedCalendar;
                                isStart = true;
                            } else {
                                endYear = year;
                                endMonth = month;
                                endDay = day;
                                selectedCalendar.set(year, month - 1, day);
                                endCalendar = selectedCalendar;
                                isStart = false;
                            }
                            // Start must be strictly before end. The comparison includes time of
                            // day, and it runs after the new calendar has been stored in the
                            // field, so a refused pick puts the earlier calendars back.
                            if (startCalendar.getTime().getTime() >= endCalendar.getTime().getTime()) {
                                ToastUtils.showShort("结束时间需在开始时间之后，请重新选择");
                                startCalendar = oldStart;
                                endCalendar = oldEnd;
                                return;
                            }
                            // Only the edited label is rewritten; the other label keeps its text.
                            setDateText(selectedCalendar, isStart);
                            // Switches to the custom range query over both calendars. After this,
                            // the weekend toggle also reuses the custom range.
                            loadEntities(false);
                            if (adapter != null) {
                                adapter.setData(entities);
                            }
                        } else {
                            ToastUtils.showShort("当前只支持查询未来一年内信息");
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public final void setDateText(Calendar calendar, boolean isStart) {
        if (isStart) {
            setText(binding.tvStart, formatDate(calendar));
        } else {
            setText(binding.tvEnd, formatDate(calendar));
        }
    }

    public final void setDateRangeText(Calendar start, Calendar end) {
        setText(binding.tvStart, formatDate(start));
        setText(binding.tvEnd, formatDate(end));
    }

    /**
     * Pads the month to two digits but not the day, so 5 March 2024 gives "2024.03.5". The lunar
     * text from DateUtils.getLunarDate follows after one space, which pickDate relies on when it
     * splits the label.
     */
    public final String formatDate(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        String dateStr = year + "." + (month < 10 ? "0" + month : month) + "." + day;
        String lunarDate = DateUtils.getLunarDate(year, month, day);
        return dateStr + " " + lunarDate;
    }

    /**
     * Keeps a private copy of the rows. Each row's view type comes from its own getItemType: type
     * 0 is a day row and type 1 is a header row.
     */
    public class LuckDayDetailAdapter extends BaseRecyclerAdapter {

        public final String tag = "LuckDayDetailAdapter";
        public List<LuckDayDetailEntity> items = new ArrayList<>();

        public LuckDayDetailAdapter(List<LuckDayDetailEntity> items) {
            this.items.addAll(items);
            // onCreateViewHolder looks up the layout registered here using the view type.
            addItemType(0, R.layout.item_rv_luckday_detail);
            addItemType(1, R.layout.item_rv_luckday_detail_head);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            convert((BaseViewHolder) viewHolder, position);
        }

        @Override
        public void convert(BaseViewHolder holder, int position) {
            LuckDayDetailEntity bean = items.get(position);
            switch (holder.getItemViewType()) {
                case 0:
                    holder.setTextIfNotNull(R.id.tv_yearmonth, bean.getYearmonth());
                    holder.setTextIfNotNull(R.id.tv_day, bean.getDay());
                    holder.setTextIfNotNull(R.id.tv_afterdays, bean.getDays());
                    holder.setTextIfNotNull(R.id.tv_week, bean.getWeek());
                    holder.setTextIfNotNull(R.id.tv_nongli, bean.getNongli());
                    holder.setTextIfNotNull(R.id.tv_huangdao, bean.getHuangdao());
                    holder.setTextIfNotNull(R.id.tv_shiershen, bean.getShiershen());
                    break;
                case 1:
                    // The header counts items.size() minus 2, so 5 items show 3 days. With 2 or
                    // fewer items it shows the empty message instead.
                    if (items.size() > 2) {
                        Spanned html = Html.fromHtml("近期" + LuckDayQueryDetailActivity.this.binding.titleBar.title.getText().toString().trim() + "的日子共有<font color='#F88B8D'><big>" + (items.size() - 2) + "</big></font>天");
                        holder.setText(R.id.tv_all_day, html);
                    } else {
                        holder.setTextIfNotNull(R.id.tv_all_day, "近期没有" + LuckDayQueryDetailActivity.this.binding.titleBar.title.getText().toString().trim() + "的日子");
                    }
                    break;
            }
            // The base class's convert runs after the type-specific binding.
            super.convert(holder, position);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(itemTypeLayouts.get(viewType), parent, false);
            return new BaseViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getItemType();
        }

        /**
         * Replaces the contents with the given list's elements and redraws every row.
         */
        public void setData(List<LuckDayDetailEntity> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        public List<LuckDayDetailEntity> getData() {
            return items;
        }
    }
}
