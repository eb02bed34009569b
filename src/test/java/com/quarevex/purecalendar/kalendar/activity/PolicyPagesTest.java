/*
 * Checks the consent dialog's links. Each link is a ClickableSpan in the content text; clicking it
 * must start the expected page class, and that page is then built to check that its WebView loaded
 * a non-empty asset and that its title shows. The spans are picked by index, so the order in which
 * they appear in the text decides which link is which.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;

import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.discovery.activity.PrivacyPolicyActivity;
import com.quarevex.purecalendar.discovery.activity.UserAgrementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

/** The consent dialog's three links open the agreement, the privacy policy and the SDK page. */
@RunWith(RobolectricTestRunner.class)
public class PolicyPagesTest {

    /** Opens the page behind a link and checks that its WebView shows a page shipped in the app. */
    private static <T extends Activity> T open(PrivacyPolicyDialog dialog, ClickableSpan link, Class<T> page) throws Exception {
        // The click is made with the dialog's text view as its widget, so the page is started from
        // the dialog. That is why the intent is read from the dialog's shadow rather than from the
        // application's.
        link.onClick(dialog.binding.tvContent);
        Intent intent = shadowOf(dialog).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL must point into the app's bundled assets. Cutting off the asset prefix
        // leaves the asset path, and a first byte above zero shows that the file opens and is not
        // empty.
        assertTrue(url, url.startsWith("file:///android_asset/"));
        try (InputStream in = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(in.read() > 0);
        }
        return activity;
    }

    @Test
    public void eachLinkOpensItsShippedPage() throws Exception {
        PrivacyPolicyDialog dialog = Robolectric.buildActivity(PrivacyPolicyDialog.class).setup().get();
        Spanned text = (Spanned) dialog.binding.tvContent.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);

        // Only spans 1, 3 and 5 are opened, for the agreement, the privacy policy and the SDK page
        // in that order.
        UserAgrementActivity agreement = open(dialog, links[1], UserAgrementActivity.class);
        assertEquals(agreement.getString(R.string.user_agreement), agreement.binding.titleBar.titleText.getText().toString());
        // The back button in the title bar must finish the agreement page.
        agreement.binding.titleBar.backButton.performClick();
        assertTrue(agreement.isFinishing());
        PrivacyPolicyActivity privacy = open(dialog, links[3], PrivacyPolicyActivity.class);
        assertEquals(privacy.getString(R.string.privacy_policy), privacy.binding.titleBar.titleText.getText().toString());
        SdkPolicyActivity sdk = open(dialog, links[5], SdkPolicyActivity.class);
        assertEquals("SDK技术说明文档", sdk.binding.header.tvHeaderTitle.getText().toString());
    }
}
