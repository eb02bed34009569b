/*
 * Saves reminders at day offsets from now through RemindStore, then checks how loadReminds sorts
 * them into the shared today, tomorrow, week and later lists in App. It also checks what the
 * stored index string holds. Because that index lives in the shared preferences wrapper under one
 * key, the @Before step empties it first.
 */
package app.remind.store;

import static org.junit.Assert.assertEquals;

import com.quarevex.purecalendar.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import app.remind.model.RemindItem;
import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class RemindStoreTest {

    /** The preferences wrapper outlives a test's context, so start from an empty reminder index. */
    @Before
    public void emptyIndex() {
        SpUtils.getInstance().remove("alarm_record_thinsg_title");
    }


    /**
     * Builds a reminder on today plus addDays; Calendar months are zero-based, hence the +1. The
     * date text is "d" plus the offset, so at("tomorrow", 1, 23) is keyed tomorrowd1.
     */
    private static RemindItem at(String content, int addDays, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, addDays);
        RemindItem item = new RemindItem();
        item.setContent(content);
        item.setDateText("d" + addDays);
        item.setYear(c.get(Calendar.YEAR));
        item.setMonth(c.get(Calendar.MONTH) + 1);
        item.setDay(c.get(Calendar.DAY_OF_MONTH));
        item.setHour(hour);
        return item;
    }

    @Test
    public void loadSortsByDayAndLeavesOutExpiredAndRemoved() {
        RemindStore.save(at("earlier today", 0, 0));
        RemindStore.save(at("tomorrow", 1, 23));
        RemindStore.save(at("seventh day", 7, 23));
        RemindStore.save(at("eighth day", 8, 0));
        RemindItem rung = at("rung", 2, 9);
        rung.setExpired(true);
        RemindStore.save(rung);
        RemindStore.save(at("deleted", 3, 9));
        // Removal goes by the same key: content followed by date text.
        RemindStore.remove("deleted" + "d3");

        // The assertions require day 7 to land in the week list, with the expired and removed
        // items kept out of it. The index keeps the expired key, drops the removed one and joins
        // the keys with ; in save order.
        RemindStore.loadReminds();

        assertEquals("earlier today", ((RemindItem) App.todayReminds.get(0)).getContent());
        assertEquals(1, App.tomorrowReminds.size());
        assertEquals(1, App.weekReminds.size());
        assertEquals("seventh day", ((RemindItem) App.weekReminds.get(0)).getContent());
        assertEquals(1, App.laterReminds.size());
        assertEquals("earlier todayd0;tomorrowd1;seventh dayd7;eighth dayd8;rungd2",
                SpUtils.getInstance().getString("alarm_record_thinsg_title"));
    }
}
