package com.quarevex.purecalendar.kalendar.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Inside a scroll view (as on the star and zodiac screens) the pager is as tall as the page it
 * shows, and follows when the page changes and the caller asks for a new layout.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoHeightViewPagerTest {

    @Test
    public void takesTheHeightOfTheCurrentPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] heights = {300, 700};
        AutoHeightViewPager pager = new AutoHeightViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return heights.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                page.setMinimumHeight(heights[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(scroll);

        layout(scroll);
        assertEquals(300, pager.getHeight());

        pager.setCurrentItem(1, false);
        pager.requestLayout();
        layout(scroll);
        assertEquals(700, pager.getHeight());
    }

    private static void layout(View root) {
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
    }
}
