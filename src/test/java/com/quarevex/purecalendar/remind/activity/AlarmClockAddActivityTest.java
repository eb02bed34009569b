package com.quarevex.purecalendar.remind.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J12/J13: the alarm editor's three tabs; the drink-water tab picks its ring through the ring list. */
@RunWith(RobolectricTestRunner.class)
public class AlarmClockAddActivityTest {

    @Test
    public void tabsShowTheirEditorsAndTheWaterAlarmTakesAPickedRing() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AlarmClockAddActivity.class).putExtra("TYPE", 0);
        AlarmClockAddActivity alarm = Robolectric.buildActivity(AlarmClockAddActivity.class, open).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alarm.normalFragment.binding.hint.getText().toString().endsWith("分钟后响铃"));

        alarm.binding.rgTitle.check(R.id.rb_title_repet);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alarm.repeatFragment.isVisible());
        alarm.binding.rgTitle.check(R.id.rb_title_water);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alarm.waterFragment.isVisible() && alarm.normalFragment.isHidden());

        alarm.waterFragment.binding.bellSetting.performClick();
        Intent pick = shadowOf(alarm).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra("ISALARM", false));
        CustomRingActivityTest.scannedRings();
        CustomRingActivity ring = Robolectric.buildActivity(CustomRingActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ring.binding.ringList.findViewHolderForAdapterPosition(1).itemView.performClick();
        ring.binding.includedRing.tvOk.performClick();

        shadowOf(alarm).receiveResult(pick, Activity.RESULT_OK, shadowOf(ring).getResultIntent());
        assertEquals("铃声1", alarm.waterFragment.binding.bellNo.getText().toString());
    }
}
