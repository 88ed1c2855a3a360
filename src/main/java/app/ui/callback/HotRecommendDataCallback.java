/*
 * Receives a fresh list of recommendation items after a pull-to-refresh, replaces the adapter's
 * contents with it, and ends the layout's refresh state.
 */
package app.ui.callback;

import com.web.ibook.entity.XJEntity;
import com.web.ibook.ui.activity.HotRecommendActivity;

import app.analytics.RecommendManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class HotRecommendDataCallback implements RecommendManager.RecommendCallback {
    public final HotRecommendActivity activity;
    public final RefreshLayout refreshLayout;

    public HotRecommendDataCallback(HotRecommendActivity activity, RefreshLayout refreshLayout) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onItems(List<XJEntity.RecommendItem> items) {
        // setNewData replaces the data, so earlier items are dropped.
        HotRecommendActivity.getAdapter(activity).setNewData(items);
        // Refresh is finished after the data swap, so the header closes over the new list; if this
        // call is left out, the layout stays in its refreshing state.
        refreshLayout.finishRefresh();
    }
}
