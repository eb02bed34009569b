/*
 * Supplies ViewPager pages from a list of fragments. getItem returns the entry at a page position
 * and getCount returns the list size, so a position past the end throws from List.get.
 */
package app.almanac.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments, held by reference. Titles come from the tab strip, not
 * from here.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
