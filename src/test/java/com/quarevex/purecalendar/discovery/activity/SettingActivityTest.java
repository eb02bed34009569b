/*
 * Checks the settings screen's logout row in three states. Signed out, it only shows a toast.
 * Signed in, it shows a confirm dialog: the negative button changes nothing, and the positive
 * button logs out, toasts and finishes. Login goes through LoginManager with a listener that
 * ignores its callbacks, and the main looper is idled wherever work may be posted to it.
 */
package com.quarevex.purecalendar.discovery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.common.util.AppUtils;
import com.quarevex.api.LoginManager;
import com.quarevex.api.LoginListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: logging out goes through a confirm dialog, and only a signed-in user gets it. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static String toast() {
        // Reads the message TextView from the latest toast's view; this throws if no toast was
        // shown or the view has no such child.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }

    private static AlertDialog latestDialog() {
        // Robolectric returns the most recently shown dialog, and the cast expects a platform
        // AlertDialog.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void logoutAsksFirstAndOnlyWhenSignedIn() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.binding.rlLoginOut.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您还未登录", toast());

        LoginManager.login(new LoginListener() {
            @Override public void onSuccess(String msg) { }
            @Override public void onFailure(String msg) { }
        });
        // Idling applies any login work posted to the main thread before the row is clicked again.
        shadowOf(Looper.getMainLooper()).idle();
        settings.binding.rlLoginOut.performClick();
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(AppUtils.isNoLogin());
        assertFalse(settings.isFinishing());

        // A second click opens a fresh dialog, and latestDialog picks up that one.
        settings.binding.rlLoginOut.performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppUtils.isNoLogin());
        assertEquals("退出成功", toast());
        assertTrue(settings.isFinishing());
    }
}
