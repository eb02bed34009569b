/*
 * History list of reminder records. On each resume it reads the ";"-separated key list under
 * alarm_record_thinsg_title and keeps each parsed RemindItem that has a remark and isExpired. It
 * shows these grouped under date headers, or an empty view when none pass. A long press on a
 * record opens an action dialog chosen by the record's type, and closing that dialog reloads the
 * list. The clear button asks for confirmation, then removes every filtered record from
 * RemindStore and empties the list.
 */
package com.quarevex.purecalendar.remind.activity;

import databinding.RemindHistoryBinding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.ui.BaseActivity;
import com.common.base.ui.CustomDialog;
import com.common.huangli.SpecialCalendar;
import com.google.gson.Gson;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.remind.utils.BaseDialog;

import app.almanac.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.remind.ui.ReminderActionDialog;
import app.remind.ui.MemoryDayActionDialog;
import app.remind.ui.ScheduleActionDialog;

import ui.adapter.ReminderCompactAdapter;

import app.remind.model.RemindItem;
import app.remind.model.RemindListItem;
import app.remind.store.RemindStore;

import app.util.EmptyUtils;
import app.util.SpUtils;

public class RemindHistoryActivity extends BaseActivity<RemindHistoryBinding> {

    /**
     * Records that passed the filter, in key-list order. buildItems reads from this list.
     */
    public List<RemindItem> reminders = new ArrayList<>();
    /**
     * Flattened rows for the adapter: a header row for each date group, followed by its records.
     * The adapter was built on this same list.
     */
    public List<RemindListItem> items = new ArrayList<>();
    public ReminderCompactAdapter adapter;

    /**
     * Bound as the long-click listener. Header rows carry no reminder, so they are ignored.
     */
    private void onItemClick(BaseRecyclerAdapter baseAdapter, View view, int i) {
        if (items.get(i).isHeader()) {
            return;
        }
        RemindItem item = items.get(i).getRemind();
        showRecordDialog(item);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Clears the shown rows at once. reminders keeps its old entries until loadRecords clears it
     * on the next resume.
     */
    private void onConfirmClear(DialogInterface dialogInterface, int i) {
        cancelRecordAlarms();
        items.clear();
        adapter.notifyDataSetChanged();
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        dialogInterface.dismiss();
    }

    public static void onCancelClear(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void showClearDialog(View view) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确定清除所有历史记录吗?");
        builder.setTitle(R.string.delete_data);
        builder.setPositiveButton("确定", this::onConfirmClear);
        builder.setNegativeButton("取消", RemindHistoryActivity::onCancelClear);
        builder.create().show();
    }

    @Override
    public void initData(Bundle bundle) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on the items list, so later changes to items become visible after a
        // notify call.
        adapter = new ReminderCompactAdapter(this, R.layout.remind_item_layout2, items);
        adapter.bindRecyclerView(binding.recyclerView);
        adapter.setItemLongClickListener(this::onItemClick);

        bindClicks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so records changed in other screens show up.
        loadRecords();
    }

    /**
     * Uses the same filter as loadRecords. The store key is content followed by dateText.
     */
    public final void cancelRecordAlarms() {
        String title = SpUtils.getInstance().getString("alarm_record_thinsg_title");
        if (!TextUtils.isEmpty(title)) {
            String[] split = title.split(";");
            Gson gson = new Gson();
            for (int i = 0; i < split.length; i++) {
                RemindItem item = gson.fromJson(SpUtils.getInstance().getString(split[i]), RemindItem.class);
                if (item != null && item.getRemark() != null && item.isExpired()) {
                    RemindStore.remove(item.getContent() + item.getDateText());
                }
            }
        }
    }

    @Override
    public RemindHistoryBinding getLayoutId() {
        return RemindHistoryBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds one date label "Y年M月D日\t<weekday>" per record. A header row is added when a record is
     * first or when its label differs from the previous one. A record is marked as footer when it
     * is last or when the next label differs. Example: labels A, A, B give header A, A (header), A
     * (footer), header B, B (header and footer). Only neighbours are compared, so equal dates that
     * are apart in the list get two headers.
     */
    public final void buildItems(List<RemindItem> reminders) {
        items.clear();
        for (int i = 0; i < reminders.size(); i++) {
            RemindItem item = reminders.get(i);

            int year = item.getYear();
            int month = item.getMonth();
            int day = item.getDay();
            String date = year + "年" + month + "月" + day + "日" + "\t" + SpecialCalendar.getInstance().getWeekdayOfDate(year, month, day);
            String preDate = null;
            String nextDate = null;
            boolean isHeader = false;
            if ((i - 1) >= 0) {
                RemindItem preItem = reminders.get(i - 1);
                int preYear = preItem.getYear();
                int preMonth = preItem.getMonth();
                int preDay = preItem.getDay();
                preDate = preYear + "年" + preMonth + "月"
                        + preDay + "日" + "\t"
                        + SpecialCalendar.getInstance().getWeekdayOfDate(preYear, preMonth, preDay);
            }

            if ((i + 1) < reminders.size()) {
                RemindItem nextItem = reminders.get(i + 1);
                int nextYear = nextItem.getYear();
                int nextMonth = nextItem.getMonth();
                int nextDay = nextItem.getDay();
                nextDate = nextYear + "年" + nextMonth + "月"
                        + nextDay + "日" + "\t"
                        + SpecialCalendar.getInstance().getWeekdayOfDate(nextYear, nextMonth, nextDay);
            }

            if ((EmptyUtils.isNotEmpty(preDate) && !date.equals(preDate)) || EmptyUtils.isNull(preDate)) {
                isHeader = true;
                RemindListItem headerItem = new RemindListItem(isHeader, date);
                items.add(headerItem);
            }
            boolean isFooter = false;
            // && binds tighter than ||, so this reads as (the next label exists and differs) or
            // (there is no next record).
            if (EmptyUtils.isNotEmpty(nextDate) && !date.equals(nextDate) || EmptyUtils.isNull(nextDate)) {
                isFooter = true;
            }
            RemindListItem bodyItem = new RemindListItem(item, isFooter, isHeader);
            items.add(bodyItem);
        }
    }

    @Override
    public void setContentViewBefore() {
        setLightStateMode();
    }

    public void bindClicks() {
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnClear.setOnClickListener(this::showClearDialog);
    }

    public final void loadRecords() {
        reminders.clear();
        String title = SpUtils.getInstance().getString("alarm_record_thinsg_title");
        if (!TextUtils.isEmpty(title)) {
            String[] split = title.split(";");
            Gson gson = new Gson();
            for (int i = 0; i < split.length; i++) {
                RemindItem item = gson.fromJson(SpUtils.getInstance().getString(split[i]), RemindItem.class);
                if (item != null && item.getRemark() != null && item.isExpired()) {
                    reminders.add(item);
                }
            }
        }

        // With nothing to show, it returns before buildItems, which leaves items as it was but
        // hidden behind the empty view.
        if (EmptyUtils.isEmpty(reminders)) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }

        binding.emptyView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        buildItems(reminders);
        if (adapter != null) {
            adapter.replaceReminders(items);
        }
    }

    /**
     * Picks the dialog by type: "重要" and "行程" each have their own dialog, while "生日" and "纪念日"
     * share MemoryDayActionDialog. The dismiss listener reloads the list, so the list matches the
     * store after the dialog closes.
     */
    public final void showRecordDialog(RemindItem item) {
        if (item == null) {
            return;
        }
        BaseDialog dialog = null;
        switch (item.getType()) {
            case "重要":
                dialog = new ReminderActionDialog(this, item);
                break;
            case "行程":
                dialog = new ScheduleActionDialog(this, item);
                break;
            case "生日":
            case "纪念日":
                dialog = new MemoryDayActionDialog(this, item);
                break;
        }
        dialog.setDismissListener(new BaseDialog.DismissListener() {

            @Override
            public void onDismiss() {
                reloadRecords(RemindHistoryActivity.this);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The dim behind the dialog is set to 0.7 after show(), through the dialog window's
        // attributes.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 0.7f;
        dialog.getWindow().setAttributes(params);
    }

    public static void reloadRecords(RemindHistoryActivity activity) {
        activity.loadRecords();
    }
}
