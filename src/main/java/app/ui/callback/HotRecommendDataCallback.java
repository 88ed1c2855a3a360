package app.ui.callback;

import com.web.ibook.entity.XJEntity;
import com.web.ibook.ui.activity.HotRecommendActivity;

import app.analytics.RecommendManager;
import e.s.a.b.a.j_2;

import java.util.List;

/**
 * Supplies the first page of recommendations: it replaces the adapter data and ends the refresh.
 */
public class HotRecommendDataCallback implements RecommendManager.RecommendCallback {
    public final HotRecommendActivity activity;
    public final j_2 refreshLayout;

    public HotRecommendDataCallback(HotRecommendActivity activity, j_2 refreshLayout) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onItems(List<XJEntity.RecommendItem> items) {
        // The adapter overload taking a List sets new data, so earlier items are dropped.
        HotRecommendActivity.getAdapter(activity).a(items);
        refreshLayout.a();
    }
}
