/*
 * Debounced click handler on the read-end screen that asks the activity to refresh its hot
 * recommendations through onHotRecommendRefreshAction; the view and the binding go unused.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.ReadEndActivity;
import com.web.ibook.ui.activity.ReadEndActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ReadEndRefreshAction extends DebouncingOnClickListener {
    public final ReadEndActivity_ViewBinding binding;
    public final ReadEndActivity activity;

    public ReadEndRefreshAction(ReadEndActivity_ViewBinding binding, ReadEndActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onHotRecommendRefreshAction();
    }
}
