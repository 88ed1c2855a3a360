/*
 * Debounced click handler for a CoinToMoneyActivity view. Extra clicks that come in quick
 * succession are dropped by ButterKnife's base class, and each accepted click goes to the
 * activity's shared onViewClicked along with the View.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.CoinToMoneyActivity;
import com.web.ibook.ui.activity.CoinToMoneyActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class CoinToMoneyDetailClickListener extends DebouncingOnClickListener {
    public final CoinToMoneyActivity_ViewBinding binding;
    public final CoinToMoneyActivity activity;

    public CoinToMoneyDetailClickListener(CoinToMoneyActivity_ViewBinding binding, CoinToMoneyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
