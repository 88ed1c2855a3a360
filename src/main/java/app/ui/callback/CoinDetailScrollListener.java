/*
 * Keeps a running scroll total for the coin detail list and shows the back-to-top button only
 * while the user scrolls up past one and a half screen heights. Scrolling down, or being within
 * that range, hides the button.
 */
package app.ui.callback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.web.ibook.ui.activity.CoinDetailActivity;

import app.util.ScreenUtil;

public class CoinDetailScrollListener extends RecyclerView.OnScrollListener {
    public final CoinDetailActivity activity;
    public int screenHeight;

    public CoinDetailScrollListener(CoinDetailActivity activity) {
        this.activity = activity;
        this.screenHeight = ScreenUtil.getScreenHeight(activity);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The total lives on the activity and grows by dy on each call, with dy positive when
        // scrolling down.
        CoinDetailActivity.setScrollDistance(activity, CoinDetailActivity.getScrollDistance(activity) + dy);
        if (activity.backTopImageView.getVisibility() == View.VISIBLE && dy > 0) {
            activity.backTopImageView.setVisibility(View.GONE);
        }
        // For example, with a 1280 px screen the threshold is 1920 px: at 2500 an upward scroll
        // reveals the button, and at 1000 it is hidden.
        if (screenHeight * 1.5 < CoinDetailActivity.getScrollDistance(activity)) {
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
