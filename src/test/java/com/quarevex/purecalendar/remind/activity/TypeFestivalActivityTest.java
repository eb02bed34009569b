/*
 * Opens the festival category screen titled 传统节日 and checks its first row against the lunar
 * calendar library. The test steps from today with Solar.next until a day's Lunar has a festival,
 * then expects that day's first festival name and its day count in the first row. Clicking the row
 * must start FestivalActivity with the same name under holidayName.
 */
package com.quarevex.purecalendar.remind.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Solar;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.activity.FestivalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** A festival category page lists that category's festivals; a row opens that festival. */
@RunWith(RobolectricTestRunner.class)
public class TypeFestivalActivityTest {

    @Test
    public void traditionalFestivalsListTheNextLunarFestivalFirstAndItsRowOpensIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeFestivalActivity.class)
                .putExtra("title", "传统节日");
        TypeFestivalActivity activity = Robolectric.buildActivity(TypeFestivalActivity.class, intent).setup().get();
        // Drains the main looper so the list built after setup has a view holder at position 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("传统节日", activity.binding.titleBar.tvTitle.getText().toString());

        Solar today = Solar.fromDate(new Date());
        int days = 0;
        while (today.next(days).getLunar().getFestivals().isEmpty()) days++;
        RecyclerView list = activity.binding.recyclerView;
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        String name = ((TextView) row.itemView.findViewById(R.id.tv_holiday_name)).getText().toString();
        assertEquals(today.next(days).getLunar().getFestivals().get(0), name);
        assertEquals(days == 0 ? "今天" : days + "天后",
                ((TextView) row.itemView.findViewById(R.id.tv_holiday_days)).getText().toString());

        row.itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FestivalActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(name, detail.getStringExtra("holidayName"));
    }
}
