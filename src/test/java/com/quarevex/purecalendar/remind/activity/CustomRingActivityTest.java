/*
 * A Robolectric test for the ring list activity. scannedRings, also used by
 * AlarmClockAddActivityTest, stores two content URIs as a JSON array under "key_ringtone_list". It
 * also registers each URI with ShadowMediaPlayer so the player accepts it. Picking row 1 and
 * confirming must finish the activity and store that URI under "key_ringtone" and its index under
 * "key_ringtone_index".
 */
package com.quarevex.purecalendar.remind.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.util.SpUtils;

/** J13: a ring picked in the list is stored under the key the reminder bell plays. */
@RunWith(RobolectricTestRunner.class)
public class CustomRingActivityTest {

    /**
     * The array order sets the list positions: index 0 is the ".../1" URI and index 1 is the
     * ".../2" URI.
     */
    static final String RINGS = "[\"content://media/internal/audio/media/1\",\"content://media/internal/audio/media/2\"]";

    /** As a scan would leave them: two alarm rings, playable like a device's media. */
    static void scannedRings() {
        SpUtils.getInstance().putString("key_ringtone_list", RINGS);
        for (String uri : new String[]{"content://media/internal/audio/media/1", "content://media/internal/audio/media/2"}) {
            // MediaInfo(1000, 0) gives each source a 1000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(uri)),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    @Test
    public void pickedRingIsStoredForTheBell() {
        scannedRings();
        CustomRingActivity ring = Robolectric.buildActivity(CustomRingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ring.binding.ringList.findViewHolderForAdapterPosition(1).itemView.performClick();
        ring.binding.includedRing.tvOk.performClick();

        assertTrue(ring.isFinishing());
        // Row 1 maps to the second URI in RINGS.
        assertEquals("content://media/internal/audio/media/2", SpUtils.getInstance().getString("key_ringtone"));
        // The default of -1 makes a missing index fail the check instead of reading as 0.
        assertEquals(1, SpUtils.getInstance().getInt("key_ringtone_index", -1));
    }
}
