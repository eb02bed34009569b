/*
 * Robolectric tests open the zodiac fortune activity as a notification would, with a "type" extra
 * made of a sign name, a dash and a period number. The open helper builds the activity and idles
 * the looper. The tests check three things: the part before the dash becomes the title, the number
 * after it selects the current one of four pages, and the today page shows a single love-reading
 * view. The today page's detail link must also start ZodiacUIDetail with "pos" 0.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import almanac.ui.ZodiacOverviewFragment;
import app.ui.binding.FragmentZodiacBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A zodiac notification opens that sign's four fortune pages on the period it names. */
@RunWith(RobolectricTestRunner.class)
public class ZodiacUITest {

    /** The page as a zodiac notification of the given "sign-period" type opens it. */
    private static ZodiacUI open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZodiacUI.class).putExtra("type", type);
        ZodiacUI activity = Robolectric.buildActivity(ZodiacUI.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void typeExtraPicksSignAndPeriod() {
        // "丑牛-2" splits into the title 丑牛 and page 2.
        ZodiacUI activity = open("丑牛-2");

        assertEquals("丑牛", activity.binding.titleBar.tvTitle.getText().toString());
        assertEquals(4, activity.binding.viewPager.getAdapter().getCount());
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
    }

    @Test
    public void todayShowsTheLoveReadingOnceAndTheDetailLinkOpensTheDetail() {
        ZodiacUI activity = open("丑牛-0");
        FragmentZodiacBinding today = ((ZodiacOverviewFragment) activity.fragments.get(0)).binding;

        // isShown is true only when the view and all of its ancestors are visible. So this also
        // proves the page itself is on screen, while the other love view stays hidden.
        assertTrue(today.loveTwoText.isShown());
        assertFalse(today.loveText.isShown());
        // A positive height shows that layout has run and the link is not collapsed to zero size.
        assertTrue(today.goDetailLayout.getHeight() > 0);
        today.goDetailLayout.performClick();
        // The application shadow records the intent the click started; it must name ZodiacUIDetail
        // and carry "pos" 0.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZodiacUIDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, detail.getIntExtra("pos", -1));
    }
}
