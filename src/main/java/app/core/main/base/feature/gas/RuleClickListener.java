/*
 * Debounced ButterKnife click handler for the gas screen's rules view. doClick passes the clicked
 * view to GasActivity.onViewClicked, the same entry BackClickListener uses.
 */
package app.core.main.base.feature.gas;

import android.view.View;

import com.melrilin.punch.app.acts.gas.GasActivity;
import com.melrilin.punch.app.acts.gas.GasActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class RuleClickListener extends DebouncingOnClickListener {
    public final GasActivity_ViewBinding binding;
    public final GasActivity target;

    public RuleClickListener(GasActivity_ViewBinding binding, GasActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
