/*
 * Builds a day's HuangLiBean through MyHuangLiUtils and checks the rows the item page produces for
 * a panel position. Position 3 is titled 胎神, 2 gives the clash rows, and 11 gives four void rows.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.common.bean.HuangLiBean;
import com.common.huangli.MyHuangLiUtils;
import com.nlf.calendar.Solar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

/** The almanac item page explains the tapped panel with the day's own values. */
@RunWith(RobolectricTestRunner.class)
public class AlmnacMonderActivityTest {

    private static HuangLiBean dayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1; the time is set to noon of that day.
        calendar.set(year, month - 1, day, 12, 0);
        // A one-element array lets the anonymous listener hand the bean out. It is read straight
        // after the call, so getData must run before getHuangLiData returns; otherwise the method
        // returns null.
        HuangLiBean[] bean = new HuangLiBean[1];
        MyHuangLiUtils.getHuangLiData(calendar, new MyHuangLiUtils.HuangliListener<HuangLiBean>() {
            @Override
            public void getData(HuangLiBean b) {
                bean[0] = b;
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        return bean[0];
    }

    @Test
    public void taiShenPanelReadsThePositionInOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlmnacMonderActivity.class)
                .putExtra("HuangLiBean", dayOf(2025, 10, 6))
                .putExtra("pos", 3);
        AlmnacMonderActivity activity = Robolectric.buildActivity(AlmnacMonderActivity.class, intent).setup().get();

        assertEquals("胎神", activity.binding.titleBar.tvTitle.getText().toString());
        List<String> rows = AlmnacMonderActivity.getRows(activity.huangLiBean, 3);
        // The library's value has its spaces removed before it is compared with the row text.
        String tai = Solar.fromYmd(2025, 10, 6).getLunar().getDayPositionTai().replace(" ", "");
        assertEquals("胎神|" + tai, rows.get(0));
    }

    @Test
    public void chongShaPanelNamesTheClashingAnimalOnce() {
        // The 戊申 day clashes with 壬寅 (虎); 申 days have their 煞 in the south.
        List<String> rows = AlmnacMonderActivity.getRows(dayOf(2025, 10, 6), 2);
        assertEquals("冲煞|冲虎(壬寅)煞南", rows.get(0));
        // Those born in 2022 (壬寅) are 4 (虚岁) in lunar 2025.
        assertEquals("相冲|猴日冲虎 (壬寅) 4岁", rows.get(1));
    }

    @Test
    public void emptyDeathPanelGivesEachPillarItsVoid() {
        List<String> rows = AlmnacMonderActivity.getRows(dayOf(2025, 10, 6), 11);

        // One row per pillar, so the day pillar's row sits at index 2.
        assertEquals(4, rows.size());
        // 2025-10-06 is a 戊申 day; its decade (甲辰 to 癸丑) leaves 寅卯 void.
        assertEquals("日柱戊申|空亡 寅卯", rows.get(2));
    }
}
