/*
 * Finishes WithDrawActivity on click, closing the screen from whichever view this listener is set
 * on.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.WithDrawActivity;

public class WithDrawCloseListener implements View.OnClickListener {
    public final WithDrawActivity activity;

    public WithDrawCloseListener(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
