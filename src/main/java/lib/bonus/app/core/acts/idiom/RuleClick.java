/*
 * Debounced listener set up by the generated view binding; a click passes the clicked view to the
 * activity's onViewClicked(View), so the activity can tell which view was hit.
 */
package lib.bonus.app.core.acts.idiom;

import android.view.View;

import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity;
import com.melrilin.punch.app.acts.idioms.GuessIdiomActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class RuleClick extends DebouncingOnClickListener {
    public final GuessIdiomActivity_ViewBinding binding;
    public final GuessIdiomActivity target;

    public RuleClick(GuessIdiomActivity_ViewBinding binding, GuessIdiomActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
