/*
 * Keeps the fragment's running scroll offset and shows the back-to-top button only while moving up
 * beyond one and a half screens.
 */
package app.novel.core.ui.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.web.ibook.ui.fragment.RecentReadFragment;

import app.util.ScreenUtil;

/**
 * Shows the back-to-top button while scrolling up past one and a half screens.
 */
public class RecentReadScrollListener extends RecyclerView.OnScrollListener {
    public final RecentReadFragment fragment;
    public final int screenHeight;

    public RecentReadScrollListener(RecentReadFragment fragment) {
        this.fragment = fragment;
        this.screenHeight = ScreenUtil.getScreenHeight(fragment.getContext());
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The stored total is the sum of all deltas, so it is the distance from the top.
        int scrollY = RecentReadFragment.setScrollY(fragment, RecentReadFragment.getScrollY(fragment) + dy);
        View backTop = fragment.backTopImageView;
        // With a 1920 px screen, the button shows above 2880 px when dy is negative.
        if (screenHeight * 1.5 < scrollY && dy < 0) {
            backTop.setVisibility(View.VISIBLE);
        } else if (backTop.getVisibility() == View.VISIBLE) {
            backTop.setVisibility(View.GONE);
        }
    }
}
