/*
 * Walks the privacy screen's location row through permission states. While the permission is
 * missing, a click requests it, and answer replies to that request with a grant or a refusal. Once
 * the permission is granted, the row opens the app-details settings page. After the grant is
 * withdrawn and the activity resumed, the row asks again, and an immediate refusal also leads to
 * that page. Finally the permission-info row opens the info screen, whose title and back button
 * are checked.
 */
package com.quarevex.purecalendar.discovery.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Privacy settings: a row asks for its permission until granted, then opens the system page. */
@RunWith(RobolectricTestRunner.class)
public class YinsiSettingActivityTest {

    /**
     * The one permission the location row requests, compared element by element with the recorded
     * request.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    /** Answers the system permission dialog the screen opened. */
    private static void answer(YinsiSettingActivity activity, int result) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // Robolectric records the permission request as a started activity; this is the intent the
        // result must answer.
        Intent ask = shadow.getNextStartedActivity();
        assertArrayEquals(LOCATION, shadow.getLastRequestedPermission().requestedPermissions);
        // A phone refuses a permission the manifest does not declare.
        assertTrue(Arrays.asList(activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).containsAll(Arrays.asList(LOCATION)));
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The grant is applied to the application before the result is delivered, so a check
            // made when the result arrives sees the new state.
            shadowOf(activity.getApplication()).grantPermissions(LOCATION);
        }
        // Names and results go in parallel arrays, one result per requested name.
        shadow.receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", LOCATION)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    @Test
    public void rowsFollowThePermissionState() throws Exception {
        ActivityController<YinsiSettingActivity> controller = Robolectric.buildActivity(YinsiSettingActivity.class).setup();
        YinsiSettingActivity privacy = controller.get();
        ShadowActivity shadow = shadowOf(privacy);

        // Granted on the system dialog: the same row now leads to the app's permission page.
        privacy.binding.itemLocation.performClick();
        answer(privacy, PackageManager.PERMISSION_GRANTED);
        privacy.binding.itemLocation.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadow.getNextStartedActivity().getAction());

        // Withdrawn there: back on the screen, the row asks again.
        shadowOf(privacy.getApplication()).denyPermissions(LOCATION);
        // Pausing and resuming lets the screen re-read the permission state, as on return from the
        // settings page.
        controller.pause().resume();
        privacy.binding.itemLocation.performClick();
        answer(privacy, PackageManager.PERMISSION_DENIED);
        // A refusal that comes back at once (the system no longer asks) opens the permission page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadow.getNextStartedActivity().getAction());

        privacy.binding.itemPermissionInfo.performClick();
        Intent info = shadow.getNextStartedActivity();
        YinsiSettingInfoActivity infoPage = Robolectric.buildActivity(YinsiSettingInfoActivity.class, info).setup().get();
        assertEquals("权限使用说明", infoPage.binding.includeTitle.tvTitle.getText().toString());
        infoPage.binding.includeTitle.ivBack.performClick();
        assertTrue(infoPage.isFinishing());
    }
}
