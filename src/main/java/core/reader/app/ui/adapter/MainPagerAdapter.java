/*
 * Supplies the main screen's pager with fragments from the list given to the constructor, using
 * the page position directly as the list index.
 */
package core.reader.app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** The main screen's tabs, one fragment a page. */
public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * The adapter keeps the caller's list itself, so getCount follows whatever size that list has
     * at the time.
     */
    public final ArrayList<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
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
}
