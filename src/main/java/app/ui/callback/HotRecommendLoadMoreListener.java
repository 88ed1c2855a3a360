/*
 * Forwards the refresh layout's load-more event to the hot recommend activity's handleLoadMore.
 * The layout is passed along so that it can later be told to finish loading.
 */
package app.ui.callback;

import android.support.annotation.NonNull;

import com.web.ibook.ui.activity.HotRecommendActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class HotRecommendLoadMoreListener implements OnLoadMoreListener {
    public final HotRecommendActivity activity;

    public HotRecommendLoadMoreListener(HotRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        HotRecommendActivity.handleLoadMore(activity, refreshLayout);
    }
}
