package com.quarevex.purecalendar.discovery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.PopupWindow;

import com.common.view.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

/** Feedback: type the text and a contact, add a photo from the gallery, submit. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void typedFeedbackWithAPickedPhotoIsSubmitted() throws InterruptedException {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.binding.contentEdit.setText("月历的节气显示不对");
        feedback.binding.contactEdit.setText("user@example.com");

        // The add tile opens the choice popup; its first option opens the gallery picker.
        feedback.binding.imageList.measure(0, 0);
        feedback.binding.imageList.layout(0, 0, 1000, 300);
        feedback.binding.imageList.getChildAt(0).performClick();
        PopupWindow popup = feedback.popupWindow;
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(com.quarevex.purecalendar.R.id.tv_one).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());

        // The picker hands the chosen gallery picture back as a file.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(feedback.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        Intent gallery = shadowOf(selector).getNextStartedActivityForResult().intent;
        shadowOf(selector).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(selector.isFinishing());
        shadowOf(feedback).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        for (int i = 0; i < 250 && feedback.imagePaths.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, feedback.imagePaths.size());
        assertEquals("add", feedback.imagePaths.get(1));
        assertEquals(2, feedback.adapter.getItemCount());

        feedback.binding.commitButton.performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void onlyTheFeedbackTextIsCutAtOneHundredCharacters() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        String hundred = new String(new char[100]).replace('\0', '字');
        feedback.binding.contentEdit.setText(hundred);
        feedback.binding.contentEdit.setSelection(100);
        feedback.binding.contentEdit.getText().append("多");
        assertEquals(hundred, feedback.binding.contentEdit.getText().toString());

        feedback.binding.contactEdit.setText(hundred + "@example.com");
        assertEquals(hundred + "@example.com", feedback.binding.contactEdit.getText().toString());
    }
}
