package app.novel.core.ui.listener;

import android.support.v4.view.ViewPager;

import com.web.ibook.ui.activity.MainActivity;
import com.web.ibook.ui.fragment.RecentReadFragment;

/**
 * Turns the main pager to the book city (page 1) from the empty history.
 */
public class PageSwitchListener implements MainActivity.ViewPagerBinder {
    public final RecentReadFragment fragment;

    public PageSwitchListener(RecentReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bind(ViewPager viewPager) {
        // No pager means no switch.
        if (viewPager != null) {
            // Index 1 is the book city tab, so reordering the main tabs changes the target.
            viewPager.setCurrentItem(1);
        }
    }
}
