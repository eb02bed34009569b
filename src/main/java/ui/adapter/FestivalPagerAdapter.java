/*
 * Pages a caller-supplied list of fragments with matching titles, showing each fragment when the
 * pager instantiates it and only hiding it, not removing it, when the pager destroys it. Because
 * getItemPosition always returns POSITION_NONE, a data-set change makes the pager rebuild every
 * page. titles needs at least as many entries as the fragment list, or getPageTitle throws for the
 * extra positions.
 */
package ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FestivalPagerAdapter extends FragmentPagerAdapter {
  public ArrayList<Fragment> fragments = new ArrayList<>();
  public String[] titles;
  public FragmentManager fragmentManager;
  public FestivalPagerAdapter(FragmentManager fragmentManager, ArrayList fragmentList, String[] titles) {
    super(fragmentManager);
    // Replaces the empty list from the field initializer. The raw list type means a non-Fragment
    // element only fails, with a ClassCastException, when getItem() reads it.
    this.fragments = fragmentList;
    this.titles = titles;
    this.fragmentManager = fragmentManager;
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public Fragment instantiateItem(ViewGroup container, int position) {
    com.blankj.utilcode.util.LogUtils.d("FestivalPagerAdapter",
            "CalendarAllAdapter instantiateItem position=" + position);
    // super finds or attaches the fragment; the show then undoes a hide left by an earlier
    // destroyItem.
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    com.blankj.utilcode.util.LogUtils.d("FestivalPagerAdapter",
            "CalendarAllAdapter destroyItem position=" + position);
    final Fragment fragment = (Fragment) object;
    // super.destroyItem is not called, so the fragment stays in the FragmentManager and is only
    // hidden; commitAllowingStateLoss lets this run after state is saved, at the cost that the
    // change may not be restored.
    fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles[position];
  }

}
