/*
 * Forwards the refresh layout's pull-to-refresh event to the hot recommend activity's
 * handleRefresh. The layout is passed along so that it can later be told to finish refreshing.
 */
package app.ui.callback;

import android.support.annotation.NonNull;

import com.web.ibook.ui.activity.HotRecommendActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HotRecommendRefreshListener implements OnRefreshListener {
    public final HotRecommendActivity activity;

    public HotRecommendRefreshListener(HotRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        HotRecommendActivity.handleRefresh(activity, refreshLayout);
    }
}
