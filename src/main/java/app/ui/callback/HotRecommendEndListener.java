package app.ui.callback;

import android.support.annotation.NonNull;

import com.web.ibook.ui.activity.HotRecommendActivity;

import e.s.a.b.a.j_2;
import e.s.a.b.g.b_2;

/**
 * Load-more listener for the hot recommend screen; fetching the next page is delegated to the
 * activity.
 */
public class HotRecommendEndListener implements b_2 {
    public final HotRecommendActivity activity;

    public HotRecommendEndListener(HotRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NonNull j_2 refreshLayout) {
        HotRecommendActivity.handleLoadMore(activity, refreshLayout);
    }
}
