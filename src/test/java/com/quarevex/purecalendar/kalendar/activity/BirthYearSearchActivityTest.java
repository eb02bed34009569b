/*
 * Opens the birth-year search screen, waits for the background load to hide the loading image, and
 * checks there is one row per year from 1900 to 2100 inclusive. It then scrolls to the 1984 row
 * and compares its texts with the lunar library's year ganzhi, animal and element.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Birth years 1900–2100 with animal, ganzhi and element, loaded in the background. */
@RunWith(RobolectricTestRunner.class)
public class BirthYearSearchActivityTest {

    @Test
    public void listsEveryYearWithItsAnimalGanZhiAndElement() throws InterruptedException {
        BirthYearSearchActivity activity = Robolectric.buildActivity(BirthYearSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BirthYearSearchActivity.class)).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        // Up to 200 rounds of a 20 ms sleep plus a main-looper drain, about 4 s, for the
        // background result to be posted and the loader hidden.
        for (int i = 0; i < 200 && activity.binding.ivLoading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.binding.ivLoading.getVisibility());
        // 2100 - 1900 + 1 = 201 rows.
        assertEquals(201, list.getAdapter().getItemCount());

        // The row index is the year minus 1900, so 1984 sits at position 84.
        int position = 1984 - 1900;
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling first makes the RecyclerView bind a holder for that position; without it the
        // lookup can return null.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // A July date falls after the lunar new year, so the lunar year is the one that begins in
        // 1984.
        Lunar lunar = Solar.fromYmd(1984, 7, 1).getLunar();
        assertEquals("1984年", ((TextView) row.findViewById(R.id.tv_year)).getText().toString());
        assertEquals(lunar.getYearInGanZhi(), ((TextView) row.findViewById(R.id.tv_lunar_year)).getText().toString());
        assertEquals(lunar.getYearShengXiao(), ((TextView) row.findViewById(R.id.tv_sx_year)).getText().toString());
        // The element shown is the third character of the year's nayin text.
        assertEquals(lunar.getYearNaYin().substring(2, 3), ((TextView) row.findViewById(R.id.tv_five_year)).getText().toString());
    }
}
