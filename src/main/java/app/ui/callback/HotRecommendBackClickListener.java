/*
 * Routes clicks on the hot recommend screen's back control to the activity's back action. The
 * listener uses ButterKnife's debouncing base class, so taps that come within its debounce window
 * trigger the action once.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.HotRecommendActivity;
import com.web.ibook.ui.activity.HotRecommendActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class HotRecommendBackClickListener extends DebouncingOnClickListener {
    public final HotRecommendActivity_ViewBinding binding;
    public final HotRecommendActivity activity;

    public HotRecommendBackClickListener(HotRecommendActivity_ViewBinding binding, HotRecommendActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBackAction();
    }
}
