/*
 * Robolectric tests drive the zodiac detail activity through three inputs: its Intent "pos" extra,
 * the sign name stored in SpUtils under "SP_ZODIAC_NAME", and the sign grid in its popup. Each
 * test builds the activity and then idles the main looper, so posted work has run before any field
 * is read. The first test checks the readings shown for the stored sign. It then picks a grid cell
 * and checks that the title, the stored name and the already-created fragments all change. The
 * second test checks which tab the activity starts on.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import almanac.ui.ZodiacFragment;
import app.util.SpUtils;

import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The zodiac detail page, opened from a fortune card: with no server it shows the shipped
 * readings, and picking another sign shows that sign's.
 */
@RunWith(RobolectricTestRunner.class)
public class ZodiacUIDetailTest {

    @Test
    public void showsShippedReadingsAndPickingASignSwitchesThem() {
        // The name is stored before the activity is built, so the title asserted below must come
        // from this preference.
        SpUtils.getInstance().put("SP_ZODIAC_NAME", "午马");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZodiacUIDetail.class).putExtra("pos", 0);
        ZodiacUIDetail ui = Robolectric.buildActivity(ZodiacUIDetail.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("午马", ui.binding.topBar.titleText.getText().toString());
        // The adapter must hold four pages; index 0 is the today page and index 3 is the year
        // page.
        assertEquals(4, ui.viewPager.getAdapter().getCount());
        ZodiacFragment today = (ZodiacFragment) ui.fragments.get(0);
        assertEquals(View.VISIBLE, today.todayLayout.getVisibility());
        assertEquals("黄色", today.colorText.getText().toString());
        assertEquals("属狗的人", today.pairText.getText().toString());

        ui.binding.topBar.zodiacButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup has to open and the looper has to idle before the grid has view holders to
        // click.
        RecyclerView grid = ui.starPopup.getContentView().findViewById(R.id.rv_star);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Grid position 1 must switch the title and the saved preference to 丑牛.
        assertEquals("丑牛", ui.binding.topBar.titleText.getText().toString());
        assertEquals("丑牛", SpUtils.getInstance().getString("SP_ZODIAC_NAME"));
        // The check rereads the same fragment object that was captured before the switch. It
        // passes only if that fragment's views are updated in place.
        assertEquals("紫色", today.colorText.getText().toString());
        assertEquals("综合运势：4", today.fortuneText.getText().toString());
        assertEquals("今天整体运势平稳，做事按部就班，容易得到身边人的支持。", today.interpretationText.getText().toString());
        ZodiacFragment year = (ZodiacFragment) ui.fragments.get(3);
        assertEquals(View.VISIBLE, year.yearLayout.getVisibility());
        assertEquals("吉星：会友", year.yearLuckyText.getText().toString());
    }

    @Test
    public void opensOnTheTabTheSummaryPageAsksFor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZodiacUIDetail.class).putExtra("pos", 2);
        ZodiacUIDetail ui = Robolectric.buildActivity(ZodiacUIDetail.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The current page must equal the "pos" extra passed in.
        assertEquals(2, ui.viewPager.getCurrentItem());
    }
}
