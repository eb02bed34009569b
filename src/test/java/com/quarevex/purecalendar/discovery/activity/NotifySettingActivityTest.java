/*
 * Toggles the almanac notification setting, once through the switch and once through its row. Each
 * time it checks the stored "almanac_notify" flag and the service intents recorded on the
 * application. Turning it off must stop StayNotifyService and keep it stopped through a later
 * notify call and a fresh launcher start of FlashUI. Turning it on must start the service again.
 */
package com.quarevex.purecalendar.discovery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.common.notify.NotifyUtil;
import com.common.notify.StayNotifyService;
import com.quarevex.purecalendar.kalendar.activity.FlashUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SpUtils;

/** J18: the switch is stored, and the notification code reads it: off stops and keeps off (next launch too), on starts it again. */
@RunWith(RobolectricTestRunner.class)
public class NotifySettingActivityTest {

    @Test
    public void switchOffStopsTheNotificationAndOnStartsIt() {
        Application app = RuntimeEnvironment.getApplication();
        NotifySettingActivity settings = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
        // With nothing stored, the screen opens with the switch checked.
        assertTrue(settings.binding.notifySwitch.isChecked());

        settings.binding.notifySwitch.performClick();
        // The read defaults to true, so false here can only come from a stored value.
        assertFalse(SpUtils.getInstance().getBoolean("almanac_notify", true));
        assertEquals(StayNotifyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        NotifyUtil.showNextNotifyStay();   // what the app does on its own later
        Robolectric.buildActivity(FlashUI.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();   // the next launch
        // null means the started-service queue is empty, so neither the notify call nor the launch
        // started the service.
        assertNull(shadowOf(app).getNextStartedService());

        settings.binding.notifySwitch.performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(StayNotifyService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theRowTurnsTheSavedSettingOffAndOnWithTheSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        NotifySettingActivity settings = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();

        // Clicking the row, not the switch itself, must flip both the stored flag and the switch.
        settings.binding.notifyItem.performClick();
        assertFalse(SpUtils.getInstance().getBoolean("almanac_notify", true));
        assertFalse(settings.binding.notifySwitch.isChecked());

        settings.binding.notifyItem.performClick();
        assertTrue(settings.binding.notifySwitch.isChecked());
        assertEquals(StayNotifyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
