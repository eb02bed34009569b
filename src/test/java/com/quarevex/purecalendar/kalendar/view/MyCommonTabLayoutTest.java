package com.quarevex.purecalendar.kalendar.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.common.bean.MyTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The main screen's bottom bar: a tap on another tab selects it and reports onTabSelect; a tap on
 * the selected tab reports onTabReselect only; setCurrentTab (used when the pager is swiped)
 * moves the selection without reporting.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCommonTabLayoutTest {

    @Test
    public void tapsSelectOrReselectAndSwipesOnlyMoveTheSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyCommonTabLayout bar = new MyCommonTabLayout(activity);
        ArrayList<MyCommonTabLayout.TabEntity> tabs = new ArrayList<>();
        tabs.add(new MyTabEntity("万年历", android.R.drawable.star_on, android.R.drawable.star_off, null, null));
        tabs.add(new MyTabEntity("黄历", android.R.drawable.star_on, android.R.drawable.star_off, null, null));
        bar.setTabData(tabs);
        StringBuilder calls = new StringBuilder();
        bar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                calls.append("select").append(position).append(' ');
            }

            @Override
            public void onTabReselect(int position) {
                calls.append("reselect").append(position).append(' ');
            }
        });

        bar.getChildAt(1).performClick();
        bar.getChildAt(1).performClick();
        bar.setCurrentTab(0);

        assertEquals("select1 reselect1 ", calls.toString());
        assertEquals(0, bar.getCurrentTab());
    }
}
