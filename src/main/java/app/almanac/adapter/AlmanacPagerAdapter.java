/*
 * Serves a ViewPager from a list of fragments that the caller owns, with the list index as the
 * page position. instantiateItem shows each page, and destroyItem only hides it, so a page that
 * leaves the window stays in the fragment manager instead of being removed.
 */
package app.almanac.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class AlmanacPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Stored by reference, not copied, so the caller's later edits to this list change what
     * getCount and getItem return.
     */
    public List<Fragment> fragments;
    public FragmentManager fragmentManager;

    public AlmanacPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        // Super supplies the fragment, creating it through getItem() when needed. It then goes through
        // one more committed transaction before it is returned.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Super is not called, so the fragment is only hidden and stays added to the fragment
        // manager.
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
