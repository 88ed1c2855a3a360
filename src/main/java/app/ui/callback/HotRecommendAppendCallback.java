package app.ui.callback;

import com.web.ibook.entity.XJEntity;
import com.web.ibook.ui.activity.HotRecommendActivity;

import app.analytics.RecommendManager;
import e.s.a.b.a.j_2;

import java.util.Collection;
import java.util.List;

/**
 * Supplies a later page of recommendations: it appends items to the adapter and ends the load-more
 * state.
 */
public class HotRecommendAppendCallback implements RecommendManager.RecommendCallback {
    public final HotRecommendActivity activity;
    public final j_2 refreshLayout;

    public HotRecommendAppendCallback(HotRecommendActivity activity, j_2 refreshLayout) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onItems(List<XJEntity.RecommendItem> items) {
        // The Collection cast selects the append overload instead of the replace overload used for
        // the first page.
        HotRecommendActivity.getAdapter(activity).a((Collection) items);
        refreshLayout.b();
    }
}
