/*
 * One Robolectric test compares the good_bad page's 宜 and 忌 text with the bean that
 * MyHuangLiUtils.getHuangLiData delivers for the current moment. It then checks the format of the
 * 值神 line.
 */
package com.quarevex.purecalendar.kalendar.activity.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.bean.HuangLiBean;
import com.common.huangli.MyHuangLiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The "good_bad" notification page shows today's 宜, 忌 and 值神. */
@RunWith(RobolectricTestRunner.class)
public class GoodBadActivityTest {

    @Test
    public void showsTodaysYiJiAndDutyGod() {
        GoodBadActivity activity = Robolectric.buildActivity(GoodBadActivity.class).setup().get();
        // A one-element array lets the anonymous listener pass the bean out, because a local
        // captured by it must be effectively final.
        HuangLiBean[] today = new HuangLiBean[1];
        MyHuangLiUtils.getHuangLiData(Calendar.getInstance(), new MyHuangLiUtils.HuangliListener<HuangLiBean>() {
            @Override
            public void getData(HuangLiBean bean) {
                today[0] = bean;
            }

            @Override
            public void onError(Throwable e) {
            }
        });

        // today[0] is read straight after the call, so the test depends on getData having run
        // synchronously. onError is empty, so a failed lookup leaves null here and this line
        // throws NullPointerException.
        assertEquals(today[0].getYiThings(), activity.binding.tvYi.getText().toString());
        assertEquals(today[0].getJiThings(), activity.binding.tvJi.getText().toString());
        String god = activity.binding.tvGod.getText().toString();
        // The pattern allows exactly two characters for the name and 黄 or 黑 before 道日. The shown
        // text doubles as the failure message.
        assertTrue(god, god.matches("值神：..（[黄黑]道日）"));
    }
}
