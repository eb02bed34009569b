/*
 * Checks that taps on the lucky-day query grids are routed right. A name on the 宜 page and a name
 * on the 忌 page must each start the detail activity with that name as "title" and with is_yi set
 * to true or false. Between the two checks the test moves to the second page by tapping the tab
 * strip.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import almanac.ui.JiriFragment;

import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 吉日查询 grids (the main screen's 查吉日): a name on the 宜 or 忌 page opens that query. */
@RunWith(RobolectricTestRunner.class)
public class NewLuckDayQueryUITest {

    @Test
    public void aNameOnEitherPageOpensItsQuery() {
        NewLuckDayQueryUI activity = Robolectric.buildActivity(NewLuckDayQueryUI.class,
                new Intent(RuntimeEnvironment.getApplication(), NewLuckDayQueryUI.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Fragment 0 is the 宜 page, and the first item of its rvToday list must be 结婚.
        JiriFragment yi = (JiriFragment) activity.fragments.get(0);
        View wedding = yi.binding.rvToday.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("结婚", ((TextView) wedding.findViewById(R.id.tv_jiri_query_name)).getText().toString());
        wedding.performClick();
        Intent query = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LuckDayQueryDetailActivity.class.getName(), query.getComponent().getClassName());
        assertEquals("结婚", query.getStringExtra("title"));
        // Each getBooleanExtra default is the opposite of the value expected (false here, true
        // below), so a missing extra fails the check.
        assertTrue(query.getBooleanExtra("is_yi", false));

        ((android.view.ViewGroup) activity.binding.tabLayout.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        JiriFragment ji = (JiriFragment) activity.fragments.get(1);
        // On the 忌 page the item is taken from the rvDaily list at position 1. Only the title and
        // the flag of its intent are checked, not its class.
        View travel = ji.binding.rvDaily.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("出行", ((TextView) travel.findViewById(R.id.tv_jiri_query_name)).getText().toString());
        travel.performClick();
        query = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("出行", query.getStringExtra("title"));
        assertFalse(query.getBooleanExtra("is_yi", true));
    }
}
