/*
 * Opens the date picker on a fixed solar moment, switches it to lunar and confirms. It then checks
 * the map the callback fills: the lunar month and day as text, plus the solar year, month, day,
 * hour and minute as number strings.
 */
package app.ui.picker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DatePickerDialogTest {

    @Test
    public void lunarPickShowsLunarTextAndReturnsTheSolarDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar springFestival = Calendar.getInstance();
        // Calendar months are zero-based, so JANUARY comes back as monthAverage "1"; the hour 8
        // and minute 5 set here are expected back unchanged.
        springFestival.set(2025, Calendar.JANUARY, 29, 8, 5);
        Map<String, String> result = new HashMap<>();
        // result::putAll copies every entry of the map the dialog hands to its callback on
        // confirm.
        DatePickerDialog dialog = new DatePickerDialog(activity, springFestival.getTime(), 1, result::putAll);

        dialog.switchLunar(true);
        dialog.onPickerConfirmed();

        assertEquals("true", result.get("isLunar"));
        assertEquals("正月", result.get("month"));
        assertEquals("初一", result.get("day"));
        assertEquals("2025", result.get("yearAverage"));
        assertEquals("1", result.get("monthAverage"));
        assertEquals("29", result.get("dayAverage"));
        assertEquals("8", result.get("hourAverage"));
        assertEquals("5", result.get("minuteAverage"));
    }
}
