/*
 * Forwards a click to ReadActivity's read helper, calling handleClick only when a helper exists,
 * so a click before one is set does nothing.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.ReadActivity;

public class ReadActionClickListener implements View.OnClickListener {
    public final ReadActivity activity;

    public ReadActionClickListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ReadActivity.getReadHelper(activity) != null)
            ReadActivity.getReadHelper(activity).handleClick();
    }
}
