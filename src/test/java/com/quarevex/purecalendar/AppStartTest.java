package com.quarevex.purecalendar;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quarevex.purecalendar.discovery.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as the manifest's application, and a screen built on BaseActivity opens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appOnCreateRunsAsTheManifestApplication() {
        // Robolectric has already run App.onCreate for this test.
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        assertSame(App.getInstance(), App.get());
    }

    @Test
    public void guideScreenOpensWithItsBindingAndCloses() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertSame(activity.binding.getRoot(),
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        activity.binding.enterButton.performClick();

        assertTrue(activity.isFinishing());
    }
}
