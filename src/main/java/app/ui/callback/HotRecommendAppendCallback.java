/*
 * Receives a further page of recommendation items, appends them to the hot recommend activity's
 * adapter, and then ends the refresh layout's load-more state.
 */
package app.ui.callback;

import com.web.ibook.entity.XJEntity;
import com.web.ibook.ui.activity.HotRecommendActivity;

import app.analytics.RecommendManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class HotRecommendAppendCallback implements RecommendManager.RecommendCallback {
    public final HotRecommendActivity activity;
    public final RefreshLayout refreshLayout;

    public HotRecommendAppendCallback(HotRecommendActivity activity, RefreshLayout refreshLayout) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onItems(List<XJEntity.RecommendItem> items) {
        HotRecommendActivity.getAdapter(activity).addData(items);
        // Load-more is ended only after the items are added, so the footer closes over the longer
        // list and the layout can take the next load-more gesture.
        refreshLayout.finishLoadMore();
    }
}
