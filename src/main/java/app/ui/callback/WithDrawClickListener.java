package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.WithDrawActivity;
import com.web.ibook.ui.activity.WithDrawActivity_ViewBinding;

import d.a.b_2;

/**
 * Click binding that sends clicks on the withdraw screen to onViewClicked.
 */
public class WithDrawClickListener extends b_2 {
    public final WithDrawActivity activity;
    public final WithDrawActivity_ViewBinding binding;

    public WithDrawClickListener(WithDrawActivity_ViewBinding binding, WithDrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View p0) {
        activity.onViewClicked(p0);
    }
}
