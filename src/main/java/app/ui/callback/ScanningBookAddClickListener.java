/*
 * Click handler for a ScanningBookActivity view. ButterKnife's DebouncingOnClickListener drops
 * clicks that arrive in quick succession, and doClick passes each remaining click, with its View,
 * to the activity's onViewClicked.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.ScanningBookActivity;
import com.web.ibook.ui.activity.ScanningBookActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ScanningBookAddClickListener extends DebouncingOnClickListener {
    public final ScanningBookActivity_ViewBinding binding;
    public final ScanningBookActivity activity;

    public ScanningBookAddClickListener(ScanningBookActivity_ViewBinding binding, ScanningBookActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
