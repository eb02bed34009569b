/*
 * Opens HourYiJiActivity for 2025-10-06 at hour 3 and compares what it shows with the lunar
 * library. The top strip of twelve hour titles is checked for one entry, and the list below must
 * show hour 3's 宜 then 忌 terms in order. A tap on title 5 must swap the list to hour 5's terms.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** One hour's 宜 and 忌 (opened from the hour list); tapping another hour's title switches to it. */
@RunWith(RobolectricTestRunner.class)
public class HourYiJiActivityTest {

    /** The item titles shown, 宜 ones then 忌 ones, without the two icon rows. */
    private static List<String> shownTerms(RecyclerView rv) {
        List<String> terms = new ArrayList<>();
        // Each row is scrolled to and the looper idled first, because only laid-out rows have a
        // holder.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            TextView title = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.yj_tv_title);
            // Rows without yj_tv_title are skipped, so the result holds only term titles, in
            // display order.
            if (title != null) terms.add(title.getText().toString());
        }
        return terms;
    }

    /**
     * 宜 terms first, then 忌, the same order the list is read in, so the list compare below checks
     * order too.
     */
    private static List<String> expected(LunarTime time) {
        List<String> terms = new ArrayList<>(time.getYi());
        terms.addAll(time.getJi());
        return terms;
    }

    @Test
    public void showsTheHoursYiJiAndSwitchesHour() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HourYiJiActivity.class)
                .putExtra("pos", 3).putExtra("year", 2025).putExtra("month", 10).putExtra("day", 6);
        HourYiJiActivity activity = Robolectric.buildActivity(HourYiJiActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<LunarTime> times = Solar.fromYmd(2025, 10, 6).getLunar().getTimes();
        RecyclerView titles = activity.binding.rvListItem;
        assertEquals(12, titles.getAdapter().getItemCount());
        TextView fifth = titles.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_title_select);
        // A title is the hour's branch followed by its luck, for example times.get(5).getZhi()
        // plus getTianShenLuck().
        assertEquals(times.get(5).getZhi() + times.get(5).getTianShenLuck(), fifth.getText().toString());
        // The opening "pos" of 3 selects hour 3's terms.
        assertEquals(expected(times.get(3)), shownTerms(activity.binding.rvYj));

        titles.findViewHolderForAdapterPosition(5).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the tap the list holds exactly hour 5's terms.
        assertEquals(expected(times.get(5)), shownTerms(activity.binding.rvYj));
    }
}
