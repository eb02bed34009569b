/*
 * Covers the star-sign page in two cases. The first seeds "SP_STAR_NAME", opens ConstellationUI
 * and checks the saved sign and its four pages. It then opens the popup grid, taps the second
 * sign, and checks the saved key and the fragments by index: 0 today, 1 week, 3 year. The second
 * case seeds a too-short cached list through MyUtil.saveTodayData and expects the activity to
 * build no pages at all.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import almanac.ui.ConstellationFragment;
import app.util.SpUtils;

import com.common.util.MyUtil;
import com.quarevex.net.Constellation;

import java.util.Arrays;

import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The star-sign page shows the readings the app caches at start-up from assets/constellation.json:
 * the saved sign at once, and another sign after picking it, in four tabs 今日/本周/本月/本年.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstellationUITest {

    @Test
    public void pickingASignShowsItsFourPeriods() {
        SpUtils.getInstance().put("SP_STAR_NAME", "白羊座");

        ConstellationUI ui = Robolectric.buildActivity(ConstellationUI.class,
                new Intent(RuntimeEnvironment.getApplication(), ConstellationUI.class)).setup().get();
        // Idling lets the posted loading finish before the name and the page count are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("白羊座", ui.binding.content.tvStarName.getText().toString());
        assertEquals(4, ui.viewPager.getAdapter().getCount());
        // mFragments is read directly by index; page 0 holds the today reading with its lucky
        // colour.
        assertEquals("红色", ((ConstellationFragment) ui.mFragments.get(0)).tvColor.getText().toString());

        ui.binding.content.starPicker.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sign grid is inside the popup's content view, found by R.id.rv_star.
        RecyclerView grid = ui.mPopupWindowMask.getContentView().findViewById(R.id.rv_star);
        // Position 1 is the second sign; the asserts below expect it to be 金牛座.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("金牛座", ui.binding.content.tvStarName.getText().toString());
        // The pick is also written back to the preference key that was seeded above.
        assertEquals("金牛座", SpUtils.getInstance().getString("SP_STAR_NAME"));
        ConstellationFragment today = (ConstellationFragment) ui.mFragments.get(0);
        assertEquals(View.VISIBLE, today.todayLayout.getVisibility());
        assertEquals("综合运势：4", today.todayFortune.getText().toString());
        assertEquals("橙色", today.tvColor.getText().toString());
        assertEquals("处女座", today.tvPair.getText().toString());
        ConstellationFragment week = (ConstellationFragment) ui.mFragments.get(1);
        // isShown is true only when the view and every ancestor are visible and attached, so this
        // checks the week page's food and thing rows really display.
        assertTrue(week.tvFood.isShown() && week.tvThing.isShown());
        ConstellationFragment year = (ConstellationFragment) ui.mFragments.get(3);
        assertEquals(View.VISIBLE, year.yearLayout.getVisibility());
        assertEquals("幸运月份：2月、9月", year.tvMonths.getText().toString());
    }

    @Test
    public void aCachedListShorterThanTheTabsOpensWithoutPages() {
        SpUtils.getInstance().put("SP_STAR_NAME", "白羊座");
        // The cache key is the prefix plus the sign name, here "CONSTELLATION_TODAY白羊座", holding
        // one empty Constellation: fewer entries than the four tabs.
        MyUtil.saveTodayData("CONSTELLATION_TODAY白羊座", Arrays.asList(new Constellation()));

        ConstellationUI ui = Robolectric.buildActivity(ConstellationUI.class,
                new Intent(RuntimeEnvironment.getApplication(), ConstellationUI.class)).setup().get();
        // Checked right after setup with no idle: a short cached list leaves mFragments empty
        // rather than filling some of the tabs.
        assertTrue(ui.mFragments.isEmpty());
    }
}
