/*
 * Checks the launcher shortcuts. Each shortcut activity must finish at once and start the splash.
 * With consent already recorded, the splash goes on to the main screen, which must land on the tab
 * or page the shortcut names. The second test reads the splash's shortcuts metadata XML and checks
 * the three declarations and their targets, in order.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        // Drains the application's queue as StartTest does: intents of other classes are dropped,
        // and the result is null when none match.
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
        // The shortcut activity must already be finishing after setup, having started the splash.
        assertTrue(Robolectric.buildActivity(shortcut).setup().get().isFinishing());
        Intent flash = nextStarted(FlashUI.class);
        assertNotNull(flash);
        // The splash is built from the exact intent the shortcut started, so whatever the shortcut
        // put in that intent is what the splash sees.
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
        // Marks the app as already started once, so the splash skips the consent dialog. tap has
        // no step that could answer that dialog.
        SpUtils.getInstance().putBoolean("IS_FIRST_IN", false);

        CalendarActivity almanac = tap(Touch3DAlmanacActivity.class);
        // tabKeys maps a ViewPager position to its tab name, and the current page must be 黄历. For
        // the weather shortcut the expected tab is 万年历.
        assertEquals("黄历", almanac.tabKeys.get(almanac.binding.viewPager.getCurrentItem()));

        CalendarActivity weather = tap(Touch3DWeatherActivity.class);
        assertEquals("万年历", weather.tabKeys.get(weather.binding.viewPager.getCurrentItem()));

        tap(Touch3DComposeActivity.class);
        // The compose shortcut still lands on the main screen, which must then start
        // WebView2Activity with UrlConfig.COMPOSE_URL as its url extra.
        Intent web = nextStarted(WebView2Activity.class);
        assertNotNull("the compose shortcut opens its page", web);
        assertEquals(UrlConfig.COMPOSE_URL, web.getStringExtra("url"));
    }

    /** The launcher activity declares the three shortcuts to the launcher, each labelled. */
    @Test
    public void launcherActivityDeclaresTheThreeShortcuts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Loads the android.app.shortcuts metadata from the splash's activity entry, the resource
        // a launcher reads for static shortcuts.
        XmlResourceParser xml = pm.getActivityInfo(new ComponentName(app, FlashUI.class), PackageManager.GET_META_DATA)
                .loadXmlMetaData(pm, "android.app.shortcuts");
        String ns = "http://schemas.android.com/apk/res/android";
        List<String> targets = new ArrayList<>();
        // Walks the XML events. Each shortcut tag must have an id and a short label resource that
        // resolves to non-empty text, and each intent tag adds its targetClass in document order.
        for (int e = xml.next(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
            if (e == XmlPullParser.START_TAG && "shortcut".equals(xml.getName())) {
                assertNotNull(xml.getAttributeValue(ns, "shortcutId"));
                // getAttributeResourceValue gives 0 when the attribute is missing, and
                // getString(0) then throws, so a missing label also fails the test.
                assertFalse(app.getString(xml.getAttributeResourceValue(ns, "shortcutShortLabel", 0)).isEmpty());
            } else if (e == XmlPullParser.START_TAG && "intent".equals(xml.getName())) {
                targets.add(xml.getAttributeValue(ns, "targetClass"));
            }
        }
        // Order counts: almanac, then weather, then compose.
        assertEquals(Arrays.asList(Touch3DAlmanacActivity.class.getName(), Touch3DWeatherActivity.class.getName(),
                Touch3DComposeActivity.class.getName()), targets);
    }
}
