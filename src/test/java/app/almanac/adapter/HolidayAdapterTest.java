package app.almanac.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.common.bean.Holiday;
import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A holiday row says "今天" for a holiday today and "N天后" for one N days away. */
@RunWith(RobolectricTestRunner.class)
public class HolidayAdapterTest {

    @Test
    public void rowsCountTheDaysUntilEachHoliday() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Holiday> holidays = new ArrayList<>();
        holidays.add(new Holiday("冬至", 0));
        holidays.add(new Holiday("元旦", 3));
        HolidayAdapter adapter = new HolidayAdapter(activity, R.layout.item_layout_holiday, holidays);
        FrameLayout parent = new FrameLayout(activity);

        BaseViewHolder today = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(today, 0);
        BaseViewHolder later = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(later, 1);

        assertEquals("冬至", ((TextView) today.findView(R.id.tv_holiday_name)).getText().toString());
        assertEquals("今天", ((TextView) today.findView(R.id.tv_holiday_days)).getText().toString());
        assertEquals("3天后", ((TextView) later.findView(R.id.tv_holiday_days)).getText().toString());
    }
}
