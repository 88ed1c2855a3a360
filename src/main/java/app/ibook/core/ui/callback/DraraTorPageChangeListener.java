/*
 * Remembers, per book city tab, when it was last selected, and pulls that tab's refresh layout
 * down when it is selected again after the configured interval.
 */
package app.ibook.core.ui.callback;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.web.ibook.ui.fragment.DraraTorFragment;
import com.web.ibook.ui.fragment.MaleFragment;
import com.web.ibook.ui.fragment.SelectFragment;
import com.web.ibook.ui.fragment.TopicFragment;

/**
 * Refreshes a book city tab when it is shown again more than drarator_refresh_t seconds (remote
 * config) after it was last shown.
 */
public class DraraTorPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final DraraTorFragment fragment;
    public final long[] shownAt;

    public DraraTorPageChangeListener(DraraTorFragment fragment) {
        this.fragment = fragment;
        shownAt = new long[DraraTorFragment.getFragments(fragment).size()];
        // The array is sized once, so the fragment list must not grow afterwards; tab 0 counts as
        // shown now, so its first reselection can refresh.
        shownAt[0] = System.currentTimeMillis();
    }

    @Override
    public void onPageSelected(int position) {
        long now = System.currentTimeMillis();
        long last = shownAt[position];
        // Stored before the check, so each selection restarts the clock even when no refresh
        // follows.
        shownAt[position] = now;
        // Zero means never shown; the interval is seconds, so 300 gives 300000 ms, and a return
        // after 301 s refreshes.
        if (last == 0 || now - last <= DraraTorFragment.getConfig(fragment).getDrarator_refresh_t() * 1000L) {
            return;
        }
        Fragment page = DraraTorFragment.getFragments(fragment).get(position);
        SmartRefreshLayout refresh = page instanceof SelectFragment ? ((SelectFragment) page).smartRefreshLayout
                : page instanceof MaleFragment ? ((MaleFragment) page).smartRefreshLayout
                : page instanceof TopicFragment ? ((TopicFragment) page).smartRefreshLayout : null;
        if (refresh != null) {
            refresh.autoRefresh();
        }
    }
}
