/*
 * Drives the main calendar screen to its third tab and checks the fragment there under
 * Robolectric. A tap on the header switches its name, each entry row starts its own activity, and
 * the cache row's dialog confirms with a toast. Every click is followed by idling the main looper
 * so that posted work runs before the result is read. The helper opened() reads the started
 * activity off the application's queue, which is why that queue is emptied once before the first
 * entry is tapped.
 */
package almanac.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.discovery.activity.AboutUsActivity;
import com.quarevex.purecalendar.discovery.activity.FeedbackActivity;
import com.quarevex.purecalendar.discovery.activity.NotifySettingActivity;
import com.quarevex.purecalendar.discovery.activity.SettingActivity;
import com.quarevex.purecalendar.discovery.activity.YinsiSettingActivity;
import com.quarevex.purecalendar.kalendar.activity.CalendarActivity;
import com.quarevex.purecalendar.remind.activity.RemindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The 关于 tab: sign in from the header, open each entry, clear the cache through its dialog. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static String opened(View entry) {
        // A row that is hidden or not yet laid out (height 0) fails here, instead of passing on a
        // click no person could make.
        assertTrue(entry.isShown() && entry.getHeight() > 0);   // a person can see and tap it
        entry.performClick();
        // Idling runs the work the click posted, so the activity start has reached the
        // application's queue before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the oldest unread start; if the click started nothing this is null and the next
        // line throws, failing the test.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void aboutTabSignsInAndOpensItsEntries() {
        CalendarActivity main = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 is the third tab; the loop below then picks the attached fragment of this type,
        // and mine stays null if there is none.
        main.binding.tabLayout.getChildAt(2).performClick();
        MineFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        // Launching the screen can record starts of its own; clearing them makes each opened()
        // call see only the start its own click caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        assertEquals("登录/注册", mine.binding.nickNameText.getText().toString());
        mine.binding.nickNameText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("本机用户", mine.binding.nickNameText.getText().toString());

        assertEquals(SettingActivity.class.getName(), opened(mine.binding.setLayout));
        assertEquals(NotifySettingActivity.class.getName(), opened(mine.binding.notifyLayout));
        assertEquals(YinsiSettingActivity.class.getName(), opened(mine.binding.privacyLayout));
        assertEquals(FeedbackActivity.class.getName(), opened(mine.binding.feedbackLayout));
        assertEquals(AboutUsActivity.class.getName(), opened(mine.binding.aboutUsLayout));
        assertEquals(RemindActivity.class.getName(), opened(mine.binding.alarmButton));

        mine.binding.cacheClearLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The positive button runs the clear; idling afterwards lets the dialog close and the
        // toast post before both are checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.clear_finished), toast.getText().toString());
    }
}
