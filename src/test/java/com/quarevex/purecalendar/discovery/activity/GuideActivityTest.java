/*
 * Opens GuideActivity and checks two things. The view BaseActivity installed as content must be
 * the binding's root, so the binding fields are the views on screen. The enter button must then
 * finish the screen.
 */
package com.quarevex.purecalendar.discovery.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen built on BaseActivity opens with its binding, and its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void guideScreenOpensWithItsBindingAndCloses() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertSame(activity.binding.getRoot(),
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        activity.binding.enterButton.performClick();

        assertTrue(activity.isFinishing());
    }
}
