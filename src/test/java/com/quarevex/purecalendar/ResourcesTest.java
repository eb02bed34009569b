/*
 * Checks, under Robolectric, that packaged string arrays have the lengths and entries the screens
 * index and match by text, and that the gold-tip popup layout inflates with a Lottie view whose
 * composition finishes loading. The two tests share no state, and each reads resources from the
 * test application.
 */
package com.quarevex.purecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;

/** The values the screens index and match by text, and the gold-sign animation set in XML. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void arraysHoldWhatTheirCallersIndexAndMatch() {
        // Reads the arrays from the application's resources, the same source the screens use,
        // rather than from literals.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // HealthTipsActivity/HealthTipsDetailActivity read index 0..11 of each array.
        for (int id : new int[]{R.array.health_tips_title, R.array.health_tips_subhead, R.array.health_tips_weather,
                R.array.health_tips_eat, R.array.health_tips_cook, R.array.health_tips_how, R.array.health_tips_attention}) {
            // Exactly twelve in every array, so all seven have the same length and index 11 exists
            // in each.
            assertEquals(12, res.getStringArray(id).length);
        }
        // RemindChoiceDialog fills grid1..grid9 and highlights the entry equal to "正点提醒" (the default slot 1).
        String[] options = res.getStringArray(R.array.repeat_option_day);
        // Nine entries, one for each grid cell; index 1 must hold that text for the default
        // highlight to land on the second cell.
        assertEquals(9, options.length);
        assertEquals("正点提醒", options[1]);
        // CharacterActivity/ZodiacUIDetail default to "子鼠", which must be one of the entries.
        assertTrue(Arrays.asList(res.getStringArray(R.array.zodiac_array)).contains("子鼠"));
        // ConstellationUI splits each entry after its first three characters (the sign name).
        for (String star : res.getStringArray(R.array.star_array)) {
            // An entry shorter than three characters makes substring throw, which also fails the
            // test; the message names the entry being checked.
            assertTrue(star, star.substring(0, 3).endsWith("座"));
        }
        // RepeatChoiceDialog.restoreSelection tells a weekly text by "周".
        assertTrue(res.getStringArray(R.array.repeat_weekday)[0].contains("周"));
        // Both list screens name a solar-term holiday as term + "节", so the term is listed bare.
        assertTrue(Arrays.asList(res.getStringArray(R.array.statutory_holidays)).contains("清明"));
    }

    @Test
    public void goldTipAnimationLoadsFromItsLayout() throws InterruptedException {
        // The layout is inflated under AppTheme so that any theme attributes it references
        // resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // A null root inflates the popup view on its own, with no layout params from a parent.
        View popup = LayoutInflater.from(context).inflate(R.layout.pop_gold_tip, null);
        LottieAnimationView anim = popup.findViewById(R.id.ll_anim);
        // Loading can finish off the main thread and post its result to the main looper, so each
        // round sleeps 40 ms and then drains the looper; 50 rounds allow about 2 s before the
        // assertion fails.
        for (int i = 0; i < 50 && anim.getComposition() == null; i++) {
            Thread.sleep(40);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(anim.getComposition());
    }
}
