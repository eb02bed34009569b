/*
 * Drives the app's start path under Robolectric. The splash is built from a launcher intent, and
 * the intents it starts are drained to find the consent dialog or the main screen. Each of these
 * is built by hand, because Robolectric only records started activities and does not launch them.
 * Consent results are handed back to the splash with receiveResult, using the code the dialog set.
 * The first test also depends on state that lasts from one launch to the next inside the test:
 * after consent, a second splash goes straight to the main screen. The last test checks that the
 * app's crash handler passes exceptions on to the handler installed before it.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import almanac.ui.CalendarFragment;
import almanac.ui.HuangLiFragment;
import almanac.ui.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import com.nlf.calendar.Solar;
import com.quarevex.purecalendar.App;

import java.util.Calendar;

/**
 * The start job: the launcher opens the splash; a fresh install asks for consent first, and the
 * splash (no ad to show) goes on to the main screen with its three tabs and today's month.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The same action and category a home-screen launcher sends.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Takes the started activities until one of the given class, or null. */
    private static Intent nextStarted(Class<?> cls) {
        // Pops intents off the application's queue and drops those of other classes, so later
        // calls never see them again. Returns null once the queue is empty.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = app.getNextStartedActivity()) != null) {
            // Intents without a component are skipped.
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static CalendarActivity openMainScreen() {
        // Idling first lets work the splash posted to the main thread run, so the start of
        // CalendarActivity is in the queue before the search.
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = nextStarted(CalendarActivity.class);
        assertNotNull("the splash goes on to the main screen", main);
        // The main screen must be told through is_from_flash_page that the splash opened it.
        assertTrue(main.getBooleanExtra("is_from_flash_page", false));
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return calendar;
    }

    @Test
    public void freshInstallAgreesThenReachesTheMainScreenAndTheNextLaunchSkipsTheDialog() throws InterruptedException {
        ActivityController<FlashUI> flash = Robolectric.buildActivity(FlashUI.class, launcher()).setup();
        Intent ask = nextStarted(PrivacyPolicyDialog.class);
        assertNotNull("a fresh install asks for consent", ask);

        PrivacyPolicyDialog dialog = Robolectric.buildActivity(PrivacyPolicyDialog.class, ask).setup().get();
        dialog.binding.tvAgree.performClick();
        assertTrue(dialog.isFinishing());
        // Agreeing sets result 777 and finishes the dialog. The test hands that result to the
        // splash itself, since the result is not delivered on its own here.
        assertEquals(777, shadowOf(dialog).getResultCode());
        shadowOf(flash.get()).receiveResult(ask, 777, null);

        CalendarActivity calendar = openMainScreen();
        assertEquals(3, calendar.binding.tabLayout.getChildCount());
        Fragment[] tabs = new Fragment[3];
        // Fragments are matched by type, not by position, so the order of the fragment manager's
        // list does not matter.
        for (Fragment f : calendar.getSupportFragmentManager().getFragments()) {
            if (f instanceof CalendarFragment) tabs[0] = f;
            if (f instanceof HuangLiFragment) tabs[1] = f;
            if (f instanceof MineFragment) tabs[2] = f;
        }
        assertNotNull(tabs[0]);
        assertNotNull(tabs[1]);
        assertNotNull(tabs[2]);
        CalendarFragment month = (CalendarFragment) tabs[0];
        Calendar today = Calendar.getInstance();
        // The month tab's title is the year, 年, the one-based month and 月, with no zero padding;
        // for example, the eighth month reads 8月.
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月",
                month.binding.toolbar.tvDate.getText().toString());

        // The 黄历 tab shows today's almanac.
        calendar.binding.tabLayout.getChildAt(1).performClick();
        assertEquals(1, calendar.binding.viewPager.getCurrentItem());
        HuangLiFragment almanac = (HuangLiFragment) tabs[1];
        String dayGanZhi = Solar.fromYmd(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)).getLunar().getDayInGanZhi();
        // The almanac header can fill in later. The loop waits up to 100 rounds of 20 ms, idling
        // the looper each round, until the day's 干支 from the lunar library appears. The assert
        // after the loop still fails on a timeout.
        for (int i = 0; i < 100 && !almanac.binding.header.tvGanZhi.getText().toString().contains(dayGanZhi); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(almanac.binding.header.tvGanZhi.getText().toString().contains(dayGanZhi));

        // A second launch goes straight on, without the dialog.
        Robolectric.buildActivity(FlashUI.class, launcher()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peek leaves the intent in the queue. The next started activity must already be the main
        // screen, which shows that consent was stored.
        Intent next = app.peekNextStartedActivity();
        assertNotNull(next);
        assertEquals(CalendarActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void disagreeingShowsTheAllowDialogWhoseNegativeButtonAsksAgain() {
        ActivityController<FlashUI> flash = Robolectric.buildActivity(FlashUI.class, launcher()).setup();
        Intent ask = nextStarted(PrivacyPolicyDialog.class);
        PrivacyPolicyDialog dialog = Robolectric.buildActivity(PrivacyPolicyDialog.class, ask).setup().get();
        dialog.binding.tvDisagree.performClick();
        // Disagreeing sets result 888.
        assertEquals(888, shadowOf(dialog).getResultCode());

        shadowOf(flash.get()).receiveResult(ask, 888, null);
        // Once 888 reaches the splash, idling lets it show a dialog, and the latest dialog must be
        // showing.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog allow = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("disagreeing shows the allow dialog", allow);
        assertTrue(allow.isShowing());
    }

    /** An exception nothing catches still reaches the handler that was there before the app's (the one that ends the process). */
    @Test
    public void anUncaughtExceptionGoesOnToThePreviousHandler() throws InterruptedException {
        // The current default handler is saved and then restored in finally, so other tests keep
        // it.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] seen = new Throwable[1];
        IllegalStateException boom = new IllegalStateException("boom");
        try {
            // A recording handler is installed before CrashHandler is created, so it is the
            // handler in place before the app's, which the test expects CrashHandler to pass the
            // exception on to. Swapping these two calls would change what the test checks.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen[0] = e);
            Thread.setDefaultUncaughtExceptionHandler(((App) RuntimeEnvironment.getApplication()).new CrashHandler());
            Thread worker = new Thread(() -> {
                throw boom;
            });
            worker.start();
            // join returns only after the worker has died and the handler has run, so seen[0] is
            // set before the assertion.
            worker.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertSame(boom, seen[0]);
    }
}
