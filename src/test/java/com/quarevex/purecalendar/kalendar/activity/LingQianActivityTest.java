/*
 * Walks the stick pages of LingQianActivity, which shows the 看签 or 解签 view depending on the
 * "action" extra. The 看签 page opened with "sign" 7 must show the eighth stick, and its button must
 * start the 解签 page for a result with request code 111 and the same sign. The 解签 page's button
 * must finish it with result 222, and feeding that result back must finish the 看签 page with 212. A
 * second test puts a row with an empty part after its bar into the adapter and checks the detail
 * stays empty. tap() sends real touch events, so the button must be laid out and on screen.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

/**
 * A drawn stick: the 看签 page shows its verse and seven readings; 查看解签 opens the 解签 page
 * of the same stick, and 再抽一签 there closes both pages.
 */
@RunWith(RobolectricTestRunner.class)
public class LingQianActivityTest {

    @Test
    public void readingAStickThenItsExplanationThenDrawingAgain() {
        // "sign" is 0-based: 7 is shown as 第八签.
        Intent kanIntent = new Intent(RuntimeEnvironment.getApplication(), LingQianActivity.class)
                .putExtra("action", "kan").putExtra("sign", 7).putExtra("type", 0);
        LingQianActivity kan = Robolectric.buildActivity(LingQianActivity.class, kanIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("观音看签", kan.binding.includedToolbar.titleView.getText().toString());
        assertEquals("第八签下签", kan.binding.signNumberText.getText().toString());
        assertEquals("落叶随风过小桥，莫将小利误前程。", kan.binding.signContentText.getText().toString());
        // The 看签 page lists seven readings, and the 解签 page below lists two.
        assertEquals(7, kan.binding.rvSign.getAdapter().getItemCount());
        assertEquals("查看解签", kan.binding.actionButton.getText().toString());

        tap(kan.binding.actionButton);
        // The button starts the 解签 page for a result, which is captured here with its request code
        // and intent.
        ShadowActivity.IntentForResult jieRequest = shadowOf(kan).getNextStartedActivityForResult();
        assertEquals(111, jieRequest.requestCode);
        assertEquals("jie", jieRequest.intent.getStringExtra("action"));
        assertEquals(7, jieRequest.intent.getIntExtra("sign", -1));

        // The captured intent builds the 解签 page with the same extras.
        LingQianActivity jie = Robolectric.buildActivity(LingQianActivity.class, jieRequest.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("观音解签", jie.binding.includedToolbar.titleView.getText().toString());
        assertEquals("第八签下签", jie.binding.signNumberText.getText().toString());
        assertEquals(2, jie.binding.rvSign.getAdapter().getItemCount());
        assertEquals("再抽一签", jie.binding.actionButton.getText().toString());

        tap(jie.binding.actionButton);
        // The 解签 page finishes itself and sets result 222 for the page that started it.
        assertTrue(jie.isFinishing());
        assertEquals(222, shadowOf(jie).getResultCode());
        // Robolectric does not pass results between activities by itself, so the 222 result is fed
        // to the 看签 page by hand.
        shadowOf(kan).receiveResult(jieRequest.intent, 222, new Intent());
        assertTrue(kan.isFinishing());
        // On result 222, the 看签 page also finishes, with 212 as its own result.
        assertEquals(212, shadowOf(kan).getResultCode());
    }

    @Test
    public void aRowWithNothingAfterItsBarShowsNoEarlierDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LingQianActivity.class)
                .putExtra("action", "kan").putExtra("sign", 7).putExtra("type", 0);
        LingQianActivity kan = Robolectric.buildActivity(LingQianActivity.class, intent).setup().get();
        // The adapter's data is swapped for one row whose text ends with the bar, so the part
        // after it is empty.
        kan.adapter.replaceData(Arrays.asList("家宅|"));
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle the single row is the first laid-out child of the list.
        TextView detail = kan.binding.rvSign.getChildAt(0).findViewById(R.id.tv_detail);
        assertEquals("", detail.getText().toString());
    }

    /** Scrolls the view into sight and puts a finger on its middle, as the window receives it. */
    private static void tap(View view) {
        // Passing immediate as true asks any scrolling parent to jump, not animate, so the view is
        // in the window before its position is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] xy = new int[2];
        // Window coordinates match what the root view's dispatch uses, so the event lands on this
        // view's centre after hit testing.
        view.getLocationInWindow(xy);
        float x = xy[0] + view.getWidth() / 2f;
        float y = xy[1] + view.getHeight() / 2f;
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event 10 ms after the down completes a tap; View posts its click on up, which the
        // idle below runs.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
