/*
 * Debounced ButterKnife click handler that passes each accepted click to
 * WithDrawActivity.onViewClicked, so the activity chooses the action by view. The binding is
 * stored but never read here.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.WithDrawActivity;
import com.web.ibook.ui.activity.WithDrawActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class WithDrawClickListener extends DebouncingOnClickListener {
    public final WithDrawActivity activity;
    public final WithDrawActivity_ViewBinding binding;

    public WithDrawClickListener(WithDrawActivity_ViewBinding binding, WithDrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
