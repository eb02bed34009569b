/*
 * Saves an expired reminder straight into the store, opens the history screen and checks that it
 * lists a date header and the reminder. The reminder is then deleted through the row's dialog and
 * its confirmation alert, after which the test checks the empty view and the stored index. Next,
 * three expired items for the same day are saved and the screen is paused and resumed, which
 * covers the reload on resume. Finally a row view is rebound to another position to check that its
 * rounded background is replaced.
 */
package com.quarevex.purecalendar.remind.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.remind.model.RemindItem;
import app.remind.store.RemindStore;
import app.util.SpUtils;

/** J10: a reminder that has rung shows under its date in the history and is deleted through its dialog. */
@RunWith(RobolectricTestRunner.class)
public class RemindHistoryActivityTest {

    @Test
    public void rungReminderIsListedAndDeletedThroughItsDialog() {
        RemindItem rung = new RemindItem();
        rung.setContent("交报告");
        rung.setDateText("2025年03月04日 09:00");
        rung.setType("重要");
        rung.setYear(2025);
        rung.setMonth(3);
        rung.setDay(4);
        rung.setHour(9);
        rung.setExpired(true);
        RemindStore.save(rung);

        ActivityController<RemindHistoryActivity> controller = Robolectric.buildActivity(RemindHistoryActivity.class).setup();
        RemindHistoryActivity history = controller.get();
        // Drains posted work so the loaded items are bound before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Two items: the date header at position 0 and the reminder at position 1.
        assertEquals(2, history.items.size());
        // The header drops the leading zeros of the stored date text and puts a tab before the
        // weekday.
        assertEquals("2025年3月4日\t星期二", history.items.get(0).getLabel());

        View row = history.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.stv_remind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.remind_delete).performClick();
        // Deleting takes two steps: the row dialog's delete entry, then the positive button of the
        // confirmation alert.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, history.binding.emptyView.getVisibility());
        // The deleted content must also be gone from the SpUtils index string stored under this
        // key.
        assertFalse(SpUtils.getInstance().getString("alarm_record_thinsg_title").contains("交报告"));

        // Three rung later on one day: shown again on resume; a view that showed the group's first
        // row, bound to its middle row, has no rounded corners left.
        for (String done : new String[]{"买菜", "做饭", "洗碗"}) {
            rung.setContent(done);
            RemindStore.save(rung);
        }
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, history.binding.recyclerView.getVisibility());
        RecyclerView.ViewHolder first = history.binding.recyclerView.findViewHolderForAdapterPosition(1);
        // Position 1 is the group's first row and position 2 its middle row; rebinding the holder
        // shown at 1 to 2 must leave a plain ColorDrawable in place of the rounded one.
        history.adapter.onBindViewHolder(first, 2);
        assertTrue(first.itemView.findViewById(R.id.ll_remind_info).getBackground() instanceof ColorDrawable);
    }
}
