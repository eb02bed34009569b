/*
 * Runs the feedback form end to end. Text and contact are typed, and the add tile opens a popup
 * whose first option starts the image picker. The picker activity is then run with a gallery
 * result, and its own result is fed back to the form. The form's list must then hold the scaled
 * copy followed by the add tile, and submitting toasts and finishes. A second test checks that the
 * 100-character limit applies to the content field only.
 */
package com.quarevex.purecalendar.discovery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.widget.PopupWindow;

import com.common.view.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

/** Feedback: type the text and a contact, add a photo from the gallery, submit. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void typedFeedbackWithAPickedPhotoIsSubmitted() throws InterruptedException, IOException {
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
        // The picker is started for a result, so its intent comes from the for-result queue; it is
        // kept so the result can be routed back to the form.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());

        // The picker hands the chosen gallery picture, a 2400x1800 photo, back as a file.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The registered stream backs the content Uri, so the selector reads these JPEG bytes when
        // it opens the photo.
        shadowOf(feedback.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg(2400, 1800)));
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        Intent gallery = shadowOf(selector).getNextStartedActivityForResult().intent;
        // This answers the selector's gallery request with the photo Uri, after which the selector
        // must finish with its own result.
        shadowOf(selector).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(selector.isFinishing());
        // The selector's result code and intent go back to the form as the reply to its original
        // pick request.
        shadowOf(feedback).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        // Scaling runs off the main thread. Up to 250 rounds of 20 ms (about 5 s) wait for the
        // list to become the photo path plus the add marker.
        for (int i = 0; i < 250 && feedback.imagePaths.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, feedback.imagePaths.size());
        // The add marker stays last, after the picked image paths.
        assertEquals("add", feedback.imagePaths.get(1));
        // It reaches the form scaled down to at most 1280 px.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(feedback.imagePaths.get(0), bounds);
        // 1200x900 is the 2400x1800 source at half size: within 1280 and still 4:3.
        assertEquals(1200, bounds.outWidth);
        assertEquals(900, bounds.outHeight);
        // One tile per path, the add tile included.
        assertEquals(2, feedback.adapter.getItemCount());

        feedback.binding.commitButton.performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /** A noisy camera-sized JPEG, well over the compressor's 100 KB threshold. */
    private static byte[] jpeg(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // A fixed seed keeps the pixels, and so the JPEG size, the same on every run; random
        // pixels compress poorly, which keeps the file large.
        Random random = new Random(1);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, random.nextInt(0x1000000));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    @Test
    public void onlyTheFeedbackTextIsCutAtOneHundredCharacters() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // new char[100] is 100 NUL characters, each replaced by the same character, giving a
        // 100-character string.
        String hundred = new String(new char[100]).replace('\0', '字');
        feedback.binding.contentEdit.setText(hundred);
        feedback.binding.contentEdit.setSelection(100);
        // Appending at the end passes through the field's input handling, which must drop the
        // 101st character.
        feedback.binding.contentEdit.getText().append("多");
        assertEquals(hundred, feedback.binding.contentEdit.getText().toString());

        feedback.binding.contactEdit.setText(hundred + "@example.com");
        // The contact field keeps text longer than 100 characters unchanged.
        assertEquals(hundred + "@example.com", feedback.binding.contactEdit.getText().toString());
    }
}
