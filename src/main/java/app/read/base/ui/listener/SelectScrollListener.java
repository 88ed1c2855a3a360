/*
 * Keeps a running scroll offset for a SelectFragment list and hides or shows its back-to-top
 * button from that offset and the scroll direction.
 */
package app.read.base.ui.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.web.ibook.ui.fragment.SelectFragment;

import app.util.ScreenUtil;

/**
 * Shows the back-to-top button while scrolling up past one and a half screens.
 */
public class SelectScrollListener extends RecyclerView.OnScrollListener {
    public final SelectFragment fragment;
    public final int screenHeight;

    public SelectScrollListener(SelectFragment fragment) {
        this.fragment = fragment;
        screenHeight = ScreenUtil.getScreenHeight(fragment.getContext());
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int distance = SelectFragment.setScrollPosition(fragment, SelectFragment.getScrollPosition(fragment) + dy);
        // With a 1920-px screen the bound is 2880: at 3000, a dy of -10 shows the button, while a
        // dy of 0 there leaves the button as it was.
        if (dy > 0 || distance <= screenHeight * 1.5) {
            fragment.backTopImageView.setVisibility(View.GONE);
        } else if (dy < 0) {
            fragment.backTopImageView.setVisibility(View.VISIBLE);
        }
    }
}
