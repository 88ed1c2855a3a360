/*
 * Keeps the special list's total vertical scroll distance in the activity and toggles the
 * back-to-top button from it. The button hides on any scroll toward the list end (dy > 0), and
 * reappears on an upward scroll only once the distance passes one and a half screen heights.
 */
package app.ui.callback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.web.ibook.ui.activity.SpecialDetailActivity;

import app.util.ScreenUtil;

public class SpecialScrollListener extends RecyclerView.OnScrollListener {
    public final SpecialDetailActivity activity;
    public int screenHeight;

    public SpecialScrollListener(SpecialDetailActivity activity) {
        this.activity = activity;
        screenHeight = ScreenUtil.getScreenHeight(activity);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        SpecialDetailActivity.setScrollDistance(activity, SpecialDetailActivity.getScrollDistance(activity) + dy);
        if (activity.backTopImageView.getVisibility() == View.VISIBLE && dy > 0) {
            activity.backTopImageView.setVisibility(View.GONE);
        }
        // Example: with a 2000 px screen the threshold is 3000 px, so at 2500 px the button stays
        // hidden even when scrolling up.
        if (screenHeight * 1.5 < SpecialDetailActivity.getScrollDistance(activity)) {
            if (activity.backTopImageView.getVisibility() == View.GONE && dy < 0) {
                activity.backTopImageView.setVisibility(View.VISIBLE);
            }
        } else {
            if (activity.backTopImageView.getVisibility() == View.VISIBLE) {
                activity.backTopImageView.setVisibility(View.GONE);
            }
        }
    }
}
