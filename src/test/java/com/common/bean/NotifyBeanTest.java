/*
 * Writes a notification bean's fields into an intent and reads them into a second bean. This shows
 * that the fields written are carried through, and that fields the intent lacks are left as they
 * were.
 */
package com.common.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A notification's extras survive the hand-over from the splash to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class NotifyBeanTest {

    @Test
    public void extrasSurviveTheTripThroughAnIntent() {
        NotifyBean sent = new NotifyBean();
        sent.setOp("weather");
        sent.setId("99");
        sent.setNotifyType(9);
        sent.setFromPushNews(true);
        Intent intent = new Intent();
        sent.putDataToIntent(intent);

        NotifyBean read = new NotifyBean();
        // Set before reading; seeing this value afterwards shows that getDataFromIntent leaves a
        // field alone when it was never put into the intent.
        read.setAfterOpen("kept");
        read.getDataFromIntent(intent);

        assertEquals("weather", read.getOp());
        assertEquals("99", read.getId());
        assertEquals(9, read.getNotifyType());
        assertTrue(read.isFromPushNews());
        // Url was never set on the sender and comes back null.
        assertNull(read.getUrl());
        assertEquals("kept", read.getAfterOpen());
    }
}
