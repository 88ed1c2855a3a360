/*
 * Debounced handler for the night-mode control that passes the clicked view to the reading
 * activity's onViewClicked; the binding field is not read here.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.ReadActivity;
import com.web.ibook.ui.activity.ReadActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ReadNightClickAction extends DebouncingOnClickListener {
    public final ReadActivity_ViewBinding binding;
    public final ReadActivity activity;

    public ReadNightClickAction(ReadActivity_ViewBinding binding, ReadActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
