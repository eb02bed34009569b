package com.common.base.ui;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * In a ViewPager that delivers setUserVisibleHint (as FestivalQiActivity's does), a page's
 * onLazyLoadFinish runs once, when the page is first shown, and never again.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentLazyLoadTest {

    public static class Page extends BaseFragment<ViewBinding> {
        int lazyLoads;

        @Override
        public ViewBinding getLayoutId(LayoutInflater inflater) {
            View root = new FrameLayout(inflater.getContext());
            return () -> root;
        }

        @Override
        public void initData(View rootView, Bundle savedInstanceState) {
        }

        @Override
        public void destroyAdOnDestroyView() {
        }

        @Override
        public void onLazyLoadFinish() {
            super.onLazyLoadFinish();
            lazyLoads++;
        }
    }

    @Test
    public void eachPageLoadsOnceWhenFirstShown() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        Page first = new Page();
        Page second = new Page();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? first : second;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        ShadowLooper.idleMainLooper();

        assertEquals(1, first.lazyLoads);
        assertEquals(0, second.lazyLoads);

        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        pager.setCurrentItem(0, false);
        pager.setCurrentItem(1, false);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();

        assertEquals(1, first.lazyLoads);
        assertEquals(1, second.lazyLoads);
    }
}
