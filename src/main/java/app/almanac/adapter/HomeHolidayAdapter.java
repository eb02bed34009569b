/*
 * Reuses HolidayAdapter's binding unchanged; setData is another name for replaceHolidays.
 */
package app.almanac.adapter;

import androidx.fragment.app.FragmentActivity;

import com.common.bean.Holiday;

import java.util.List;

/**
 * The home page's short holiday list: HolidayAdapter's rows in the home card's layout.
 */
public class HomeHolidayAdapter extends HolidayAdapter {

    public HomeHolidayAdapter(FragmentActivity activity, int layoutId, List<Holiday> holidays) {
        super(activity, layoutId, holidays);
    }

    /**
     * Replaces the shown list and redraws every row.
     */
    public void setData(List<Holiday> holidays) {
        replaceHolidays(holidays);
    }
}
