package app.ui.callback;

import android.support.annotation.NonNull;

import com.web.ibook.ui.activity.HotRecommendActivity;

import e.s.a.b.a.j_2;
import e.s.a.b.g.d_2;

/**
 * Pull-to-refresh listener for the hot recommend screen; reloading is delegated to the activity's
 * static handler.
 */
public class HotRecommendLoadListener implements d_2 {
    public final HotRecommendActivity activity;

    public HotRecommendLoadListener(HotRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull j_2 refreshLayout) {
        HotRecommendActivity.handleRefresh(activity, refreshLayout);
    }
}
