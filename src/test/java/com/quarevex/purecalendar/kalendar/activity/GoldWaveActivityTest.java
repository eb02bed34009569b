/*
 * Plays the draw flow: a click on the wave button opens a popup, whose tip row starts GONE and
 * must turn VISIBLE once the shaking animation ends. The popup's see button then has to start
 * LingQianActivity for a result, with request code 121, action "kan" and a stick number in [0,
 * 100), and close the popup. The captured intent is then used to build the reading page.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.PopupWindow;

import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** 求签: shaking the tube (the wave button) draws a stick, and 查看签文 opens the 看签 page of a valid stick. */
@RunWith(RobolectricTestRunner.class)
public class GoldWaveActivityTest {

    @Test
    public void drawingAStickOpensItsReading() {
        GoldWaveActivity ui = Robolectric.buildActivity(GoldWaveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoldWaveActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("观音灵签", ui.binding.titleInclude.tvTitle.getText().toString());

        ui.binding.waveButton.performClick();
        // The popup is taken from the application's shadow, the latest one shown anywhere.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        View tip = popup.getContentView().findViewById(R.id.ll_tip);
        assertEquals(View.GONE, tip.getVisibility());
        // The shaking animation plays to its end, then the drawn stick's tip shows.
        for (int i = 0; i < 200 && tip.getVisibility() != View.VISIBLE; i++) {
            // At most 200 rounds of 100 ms looper time, 20 s in total; if the tip never appears,
            // the assert after the loop fails.
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, tip.getVisibility());

        popup.getContentView().findViewById(R.id.btn_see_tag).performClick();
        ShadowActivity.IntentForResult kan = shadowOf(ui).getNextStartedActivityForResult();
        assertEquals(121, kan.requestCode);
        assertEquals(LingQianActivity.class.getName(), kan.intent.getComponent().getClassName());
        assertEquals("kan", kan.intent.getStringExtra("action"));
        int sign = kan.intent.getIntExtra("sign", -1);
        // getIntExtra falls back to -1, so a missing "sign" extra also fails this range check.
        assertTrue("stick " + sign, sign >= 0 && sign < 100);
        assertFalse(popup.isShowing());

        // Building from kan.intent starts the reading page with exactly the extras the draw sent.
        LingQianActivity reading = Robolectric.buildActivity(LingQianActivity.class, kan.intent).setup().get();
        assertTrue(reading.binding.signNumberText.getText().toString().startsWith("第"));
        // Seven readings are listed for any valid stick.
        assertEquals(7, reading.binding.rvSign.getAdapter().getItemCount());
    }
}
