/*
 * Drives the About screen through Robolectric. It checks the title and app-name texts against
 * string resources, then clicks each policy row and the back button. It reads the intent each
 * click starts and expects UserAgrementActivity, then PrivacyPolicyActivity, then a finishing
 * activity.
 */
package com.quarevex.purecalendar.discovery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About: shows the app's name and opens the two policy pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheAppAndOpensThePolicies() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals(about.getString(R.string.about), about.binding.titleBar.titleText.getText().toString());
        assertEquals(about.getString(R.string.app_name), about.binding.appNameText.getText().toString());

        about.binding.userAgreementItem.performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the next click
        // sees only the privacy-page intent.
        assertEquals(UserAgrementActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        about.binding.privacyPolicyItem.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        about.binding.titleBar.backButton.performClick();
        assertTrue(about.isFinishing());
    }
}
