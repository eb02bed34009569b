/*
 * Drives the health tips screen under Robolectric: it builds the list activity, checks its title
 * and twelve rows, clicks the fourth row, takes the intent that click started and builds the
 * detail activity from that same intent. The detail screen must show the clicked row's title as
 * its own title, plus non-empty weather and eating text, which ties each list row to the detail it
 * opens.
 */
package com.quarevex.purecalendar.remind.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The health tips: one row a month; a row opens that month's full tips. */
@RunWith(RobolectricTestRunner.class)
public class HealthTipsActivityTest {

    @Test
    public void aMonthsRowOpensThatMonthsTips() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthTipsActivity.class);
        HealthTipsActivity activity = Robolectric.buildActivity(HealthTipsActivity.class, intent).setup().get();
        assertEquals("养生小贴士", activity.binding.tips.tvTitle.getText().toString());
        assertEquals(12, activity.binding.llContent.getChildCount());
        // The list scrolls, so the last months get their rows too.
        assertTrue(activity.binding.llContent.getChildAt(11).getHeight() > 0);

        // The April row.
        String title = ((TextView) activity.binding.llContent.getChildAt(3).findViewById(R.id.tv_tips_title)).getText().toString();
        // Index 3 is the fourth child, which is April when the rows run one per month in order;
        // the title doubles as the failure message.
        assertTrue(title, title.startsWith("四月"));
        activity.binding.llContent.getChildAt(3).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(HealthTipsDetailActivity.class.getName(), open.getComponent().getClassName());

        // Built from the captured intent, so the detail screen reads exactly the extras the row
        // click put in.
        HealthTipsDetailActivity detail = Robolectric.buildActivity(HealthTipsDetailActivity.class, open).setup().get();
        assertEquals(title, detail.binding.tips.tvTitle.getText().toString());
        assertTrue(detail.binding.tvTipsWeather.getText().length() > 0);
        assertTrue(detail.binding.tvTipsEat.getText().length() > 0);
    }
}
