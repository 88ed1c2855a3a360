/*
 * FragmentPagerAdapter over a fixed fragment list with a title for each page. The page count
 * follows fragments, so titles needs at least as many entries or getPageTitle throws
 * ArrayIndexOutOfBoundsException. The fragment manager keeps pages it has created, so getItem runs
 * only when a page is first built.
 */
package app.ibook.core.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments, each with its title.
 */
public class TitlePagerAdapter extends FragmentPagerAdapter {
    public final String[] titles;
    public final List<Fragment> fragments;

    public TitlePagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
