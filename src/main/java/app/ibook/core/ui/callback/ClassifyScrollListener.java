/*
 * Adds each dy into the fragment's stored scroll offset. Scrolling down, or being within one and a
 * half screen heights, hides the button. It shows only on an upward scroll beyond that.
 */
package app.ibook.core.ui.callback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.web.ibook.ui.fragment.ClassifyDetailFragment;

import app.util.ScreenUtil;

/**
 * Shows the back-to-top button while scrolling up past one and a half screens.
 */
public class ClassifyScrollListener extends RecyclerView.OnScrollListener {
    public final ClassifyDetailFragment fragment;
    public final int screenHeight;

    public ClassifyScrollListener(ClassifyDetailFragment fragment) {
        this.fragment = fragment;
        // The screen height is read once, when the listener is created.
        screenHeight = ScreenUtil.getScreenHeight(fragment.getContext());
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int distance = ClassifyDetailFragment.setScrollY(fragment, ClassifyDetailFragment.getScrollY(fragment) + dy);
        // For example, a 2000 px screen gives a 3000 threshold. At a distance of 3200 with dy -10
        // the button shows. A zero dy past the threshold changes nothing.
        if (dy > 0 || distance <= screenHeight * 1.5) {
            fragment.backTopImageView.setVisibility(View.GONE);
        } else if (dy < 0) {
            fragment.backTopImageView.setVisibility(View.VISIBLE);
        }
    }
}
