package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.util.ActivityControl;
import com.nlf.calendar.Solar;
import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The festival reminder list (opened by the "lddapp://festival" link): nearest first; a row opens it. */
@RunWith(RobolectricTestRunner.class)
public class HolidayItemActivityTest {

    @Test
    public void theFestivalLinkListsTheNearestFestivalOrTermFirstAndARowOpensIt() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        CalendarActivity main = Robolectric.buildActivity(CalendarActivity.class,
                launcher.putExtra("is_from_flash_page", true)).setup().get();
        // goWeb records started intents on the activity's shadow rather than launching anything.
        ActivityControl.goWeb(main, "lddapp://festival");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The started-intent queue is drained until the HolidayItemActivity intent turns up; if
        // none does, intent ends up null and the build below fails.
        while (intent != null && !HolidayItemActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        HolidayItemActivity activity = Robolectric.buildActivity(HolidayItemActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("节日提醒", activity.binding.toolbarBinding.tvTitle.getText().toString());

        // days starts at 0 and grows until namesOn finds a name, so 0 means a festival falls
        // today.
        Solar today = Solar.fromDate(new Date());
        int days = 0;
        List<String> names;
        while ((names = namesOn(today.next(days))).isEmpty()) days++;
        RecyclerView.ViewHolder row = activity.binding.holidayList.findViewHolderForAdapterPosition(0);
        String name = ((TextView) row.itemView.findViewById(R.id.tv_holiday_name)).getText().toString();
        // Several festivals can share a day, so the first row only has to be one of that day's
        // names.
        assertTrue(name + " not in " + names, names.contains(name));
        // 0 shows "今天", any other count "N天后", for example 5 gives "5天后".
        assertEquals(days == 0 ? "今天" : days + "天后",
                ((TextView) row.itemView.findViewById(R.id.tv_holiday_days)).getText().toString());

        row.itemView.performClick();
        // The detail intent must carry the tapped row's name in "holidayName", the extra
        // FestivalActivity reads.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FestivalActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(name, detail.getStringExtra("holidayName"));
    }

    /**
     * Gathers solar festivals, lunar festivals and the solar term for one day.
     */
    private static List<String> namesOn(Solar day) {
        List<String> names = new ArrayList<>(day.getFestivals());
        names.addAll(day.getLunar().getFestivals());
        // getJieQi gives an empty string on ordinary days, so only a real term name is added.
        if (!day.getLunar().getJieQi().isEmpty()) names.add(day.getLunar().getJieQi());
        return names;
    }
}
