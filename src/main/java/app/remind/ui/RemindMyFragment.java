/*
 * Shows the user's reminders as a list of section headers and entries built from App.todayReminds,
 * tomorrowReminds, weekReminds and laterReminds. The list is reloaded on resume and once a minute:
 * RemindStore is read on a pool thread, then the list is rebuilt on the UI thread. Entries whose
 * time has passed are collected into App.expiredReminds, marked expired and written back to the
 * store instead of being listed. The icon and text buttons open NewRemindActivity with a reminder
 * type. A long press on an entry opens an action dialog chosen by the item's type, and closing
 * that dialog rebuilds the list.
 */
package app.remind.ui;

import app.ui.binding.RemindMyBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.ui.BaseFragment;
import com.common.util.UiUtils;
import com.common.util.threadtool.ViThreadPoolManager;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.remind.activity.NewRemindActivity;
import com.quarevex.purecalendar.remind.utils.BaseDialog;

import app.almanac.adapter.BaseRecyclerAdapter;

import ui.adapter.ReminderDetailAdapter;

import app.remind.model.RemindItem;
import app.remind.model.RemindListItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.remind.store.RemindStore;

import app.util.EmptyUtils;
import app.util.SpUtils;

public class RemindMyFragment extends BaseFragment<RemindMyBinding> {
    public ReminderDetailAdapter adapter;
    /**
     * Holds RemindListItem headers and entries; the adapter is created on this same list.
     */
    public List remindList = new ArrayList<>();

    /**
     * Fires first after one minute and then every minute; it is cancelled in onDestroyView.
     */
    public Timer refreshTimer;

    @Override
    public void destroyAdOnDestroyView() {

    }

    @Override
    public void initData(View view, Bundle savedInstanceState) {
        refreshTimer = new Timer();
        // A background tick reloads the list, so reminders that pass their time leave it without
        // any user action.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                loadRemindDataAsync();
            }
        }, 60000L, 60000L);
        bindBirthdayClicks();
        bindMemoryClicks();
        bindScheduleClicks();
        bindImportantClicks();
    }

    public static RemindMyFragment newInstance() {
        return new RemindMyFragment();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops any further ticks once the view is gone.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRemindDataAsync();
    }

    @Override
    public RemindMyBinding getLayoutId(LayoutInflater inflater) {
        return RemindMyBinding.inflate(getLayoutInflater());
    }

    public void bindBirthdayClicks() {
        binding.birthdayIcon.setOnClickListener(this::onBirthdayIconClick);
        binding.birthdayText.setOnClickListener(this::onBirthdayTextClick);
    }

    public void bindMemoryClicks() {
        binding.memoryIcon.setOnClickListener(this::onMemoryIconClick);
        binding.memoryText.setOnClickListener(this::onMemoryTextClick);
    }

    public void bindScheduleClicks() {
        binding.scheduleIcon.setOnClickListener(this::onScheduleIconClick);
        binding.scheduleText.setOnClickListener(this::onScheduleTextClick);
    }

    public void bindImportantClicks() {
        binding.importantIcon.setOnClickListener(this::onImportantIconClick);
        binding.importantText.setOnClickListener(this::onImportantTextClick);
    }

    private void onBirthdayIconClick(View v) {
        openNewRemind("birthday");
    }

    private void onBirthdayTextClick(View v) {
        openNewRemind("birthday");

    }

    private void onMemoryIconClick(View v) {
        openNewRemind("memoryday");

    }

    private void onMemoryTextClick(View v) {
        openNewRemind("memoryday");

    }

    private void onScheduleIconClick(View v) {
        openNewRemind("schedule");
    }

    private void onScheduleTextClick(View v) {
        openNewRemind("schedule");

    }

    private void onImportantIconClick(View v) {
        openNewRemind("important");
    }

    private void onImportantTextClick(View v) {
        openNewRemind("important");
    }

    public final void openNewRemind(String type) {
        // Records "my" under "remind_back" in the "hk" preferences before the new-reminder screen
        // opens.
        SpUtils.getInstance("hk").put("remind_back", "my");
        Intent intent = new Intent(getActivity(), NewRemindActivity.class);
        // The type is one of "birthday", "memoryday", "schedule" or "important", set by the
        // matching click handler.
        intent.putExtra("isHomeAdd", true);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public final void loadRemindDataAsync() {
        // Store loading runs on a pool thread; the list is built and handed to the adapter on the
        // UI thread, the only thread that touches remindList.
        ViThreadPoolManager.getInstance().execute(this::reloadRemindData);
    }

    private void reloadRemindData() {
        // Runs on the pool thread; the rebuild is posted to the UI thread.
        RemindStore.loadReminds();
        UiUtils.post(this::setupRemindData);
    }

    public final void setupRemindData() {
        com.blankj.utilcode.util.LogUtils.d("RemindMyFragment", "setupRemindData==");
        // App.expiredReminds is emptied first because addRemindSection refills it on every
        // rebuild.
        remindList.clear();
        App.expiredReminds.clear();
        addRemindSection(App.todayReminds, "今天");
        addRemindSection(App.tomorrowReminds, "明天");
        addRemindSection(App.weekReminds, "七天内");
        addRemindSection(App.laterReminds, "以后");
        // Each expired item is stored again under its content plus date text, the same key
        // ImportantEditFragment.save reads back.
        for (RemindItem remindItem : (List<RemindItem>) App.expiredReminds) {
            remindItem.setExpired(true);
            RemindStore.put(remindItem.getContent() + remindItem.getDateText(), remindItem);
        }
        // For example, if today's list holds two reminders that have both passed, only the header
        // remains, and the list is emptied.
        if (remindList.size() == 1 && ((RemindListItem) remindList.get(0)).isHeader()) {
            remindList.clear();
        }
        // Adapter work is posted as a later UI-thread message.
        UiUtils.post(new Runnable() {
            @Override
            public void run() {
                if (adapter == null) {
                    // Turns off the RecyclerView's own vertical scrolling.
                    LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    binding.remindRecycler.setLayoutManager(manager);
                    // The adapter is built once on remindList; later rebuilds pass the list
                    // through replaceReminders.
                    adapter = new ReminderDetailAdapter(getActivity(), R.layout.remind_item_layout, remindList);
                    adapter.bindRecyclerView(binding.remindRecycler);
                } else {
                    adapter.replaceReminders(remindList);
                }
                // The listener set through setItemLongClickListener is replaced on each rebuild;
                // taps on header positions are ignored.
                adapter.setItemLongClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                        if (((RemindListItem) remindList.get(position)).isHeader()) {
                            return;
                        }
                        RemindItem item = ((RemindListItem) remindList.get(position)).getRemind();
                        showRemindDialog(item);
                    }
                });
            }
        });
    }

    /**
     * Adds a header whenever the list is non-empty, even if every entry turns out to have expired.
     */
    public void addRemindSection(List list, String title) {
        if (EmptyUtils.isNotEmptyList(list)) {
            RemindListItem header = new RemindListItem(true, title);
            remindList.add(header);
            for (int i = 0; i < list.size(); i++) {
                RemindItem remindItem = (RemindItem) list.get(i);
                Calendar now = Calendar.getInstance();
                Calendar remindTime = Calendar.getInstance();
                remindTime.set(remindItem.getYear(), remindItem.getMonth() - 1, remindItem.getDay(), remindItem.getHour(), remindItem.getMinute());
                // Items whose time is earlier than now go to the expired list instead of the
                // display.
                if (remindTime.getTimeInMillis() < now.getTimeInMillis()) {//事件已经过期
                    App.expiredReminds.add(remindItem);//添加到过期列表
                } else {
                    RemindListItem listItem;
                    // Flags follow each item's position in the source list: a single item gets
                    // (true, true); with three items, i=0 gets (false, true), i=1 gets (false,
                    // false) and i=2 gets (true, false).
                    if (list.size() == 1) {
                        listItem = new RemindListItem(remindItem, true, true);
                    } else if (i == list.size() - 1) {
                        listItem = new RemindListItem(remindItem, true, false);

                    } else if (i == 0) {
                        listItem = new RemindListItem(remindItem, false, true);
                    } else {
                        listItem = new RemindListItem(remindItem, false, false);
                    }
                    remindList.add(listItem);
                }
            }
        }
    }

    public final void showRemindDialog(RemindItem item) {
        if (item == null) {
            return;
        }
        BaseDialog dialog = null;
        // Type strings are those written by the edit screens; for example, the important-reminder
        // type from ImportantEditFragment opens ReminderActionDialog.
        switch (item.getType()) {
            case "行程":
                dialog = new ScheduleActionDialog(getContext(), item);

                break;
            case "生日":
            case "纪念日":
                dialog = new MemoryDayActionDialog(getContext(), item);

                break;
            case "重要":
                dialog = new ReminderActionDialog(getContext(), item);

                break;
        }
        // Dismissal rebuilds the list from the App lists already loaded, without reading the store
        // again.
        dialog.setDismissListener(new BaseDialog.DismissListener() {
            @Override
            public void onDismiss() {
                setupRemindData();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
