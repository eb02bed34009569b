package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import almanac.ui.ConstellationFragment;
import app.util.SpUtils;

import com.common.util.MyGson;
import com.common.util.MyUtil;
import com.google.gson.reflect.TypeToken;
import com.quarevex.net.Constellation;
import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The star-sign page: picking a sign in the picker shows that sign's readings of today in four tabs. */
@RunWith(RobolectricTestRunner.class)
public class ConstellationUITest {

    @Test
    public void pickingASignShowsItsFourPeriods() {
        // Today's readings of 金牛座 as the page caches them.
        List<Constellation> readings = MyGson.fromJson("["
                + "{typeTime:'今日',comprehensive:'80',luckyColor:'绿色',luckyNumbers:'6',bearing:'东南',luckyConstellation:'处女座',comprehensiveReading:'今日平稳',loveReading:'感情好'},"
                + "{typeTime:'本周',comprehensive:'60',luckyDay:'周三',comprehensiveReading:'本周'},"
                + "{typeTime:'本月',comprehensive:'40',advantage:'稳',comprehensiveReading:'本月'},"
                + "{typeTime:'本年',comprehensive:'100',comprehensiveReading:'本年'}]",
                new TypeToken<List<Constellation>>() {}.getType());
        MyUtil.saveTodayData("CONSTELLATION_TODAY金牛座", readings);
        SpUtils.getInstance().put("SP_STAR_NAME", "白羊座");

        ConstellationUI ui = Robolectric.buildActivity(ConstellationUI.class,
                new Intent(RuntimeEnvironment.getApplication(), ConstellationUI.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("白羊座", ui.binding.content.tvStarName.getText().toString());
        assertEquals(0, ui.mFragments.size());

        ui.binding.content.starPicker.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = ui.mPopupWindowMask.getContentView().findViewById(R.id.rv_star);
        assertEquals(12, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("金牛座", ui.binding.content.tvStarName.getText().toString());
        assertEquals("金牛座", SpUtils.getInstance().getString("SP_STAR_NAME"));
        assertEquals(4, ui.viewPager.getAdapter().getCount());
        ConstellationFragment today = (ConstellationFragment) ui.mFragments.get(0);
        assertEquals(View.VISIBLE, today.todayLayout.getVisibility());
        assertEquals("综合运势：4", today.todayFortune.getText().toString());
        assertEquals("绿色", today.tvColor.getText().toString());
        assertEquals("处女座", today.tvPair.getText().toString());
        assertEquals("感情好", today.tvLove.getText().toString());
        ConstellationFragment year = (ConstellationFragment) ui.mFragments.get(3);
        assertEquals(View.VISIBLE, year.yearLayout.getVisibility());
        assertEquals("综合运势：5", year.tvFortune4.getText().toString());
    }
}
