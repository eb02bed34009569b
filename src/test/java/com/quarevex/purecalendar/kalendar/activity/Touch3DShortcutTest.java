package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.util.SpUtils;
import config.UrlConfig;

/**
 * The launcher shortcuts go through the splash to the main screen, which opens what each one
 * names: the 黄历 tab, the weather shortcut's home tab, the compose page.
 */
@RunWith(RobolectricTestRunner.class)
public class Touch3DShortcutTest {

    /** Takes the started activities until one of the given class. */
    private static Intent nextStarted(Class<?> cls) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = app.getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Taps the shortcut and follows it through the splash to the main screen. */
    private static CalendarActivity tap(Class<? extends Activity> shortcut) {
        assertTrue(Robolectric.buildActivity(shortcut).setup().get().isFinishing());
        Intent flash = nextStarted(FlashUI.class);
        assertNotNull(flash);
        Robolectric.buildActivity(FlashUI.class, flash).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = nextStarted(CalendarActivity.class);
        assertNotNull("the splash goes on to the main screen", main);
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return calendar;
    }

    @Test
    public void eachShortcutOpensItsPageAfterConsent() {
        SpUtils.getInstance().putBoolean("IS_FIRST_IN", false);

        CalendarActivity almanac = tap(Touch3DAlmanacActivity.class);
        assertEquals("黄历", almanac.tabKeys.get(almanac.binding.viewPager.getCurrentItem()));

        CalendarActivity weather = tap(Touch3DWeatherActivity.class);
        assertEquals("万年历", weather.tabKeys.get(weather.binding.viewPager.getCurrentItem()));

        tap(Touch3DComposeActivity.class);
        Intent web = nextStarted(WebView2Activity.class);
        assertNotNull("the compose shortcut opens its page", web);
        assertEquals(UrlConfig.COMPOSE_URL, web.getStringExtra("url"));
    }
}
