/*
 * Reuses HolidayAdapter's rows and binding unchanged and passes every constructor argument
 * straight to it.
 */
package app.remind.adapter;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.remind.model.HolidayInfo;
import ui.adapter.HolidayAdapter;

/**
 * Statutory rest days list: the same rows as HolidayAdapter.
 */
public class RestDayAdapter extends HolidayAdapter {

    public RestDayAdapter(FragmentActivity activity, int layoutId, List<HolidayInfo> holidays) {
        super(activity, layoutId, holidays);
    }
}
