/*
 * Opens GuaUI with a bare intent, no extras and nothing cached, and checks that the title bar and
 * the reading fields show the fixed text of 困卦.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 看卦象 page, opened from the main grid with nothing cached, shows the built-in hexagram and its readings. */
@RunWith(RobolectricTestRunner.class)
public class GuaUITest {

    @Test
    public void showsTheBuiltInHexagram() {
        GuaUI ui = Robolectric.buildActivity(GuaUI.class,
                new Intent(RuntimeEnvironment.getApplication(), GuaUI.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The hexagram name appears twice, in the included top bar and in the body heading.
        assertEquals("困卦", ui.binding.inTopBinding.tvTitle.getText().toString());
        assertEquals("困卦", ui.binding.tvGuaTitle.getText().toString());
        assertEquals("中上卦", ui.binding.tvGuaQian.getText().toString());
        assertEquals("困难多，慎重考虑。", ui.binding.tvWaichu.getText().toString());
        assertEquals("以乐观态度冷静处理，尤应注重人品。", ui.binding.tvHunlian.getText().toString());
    }
}
