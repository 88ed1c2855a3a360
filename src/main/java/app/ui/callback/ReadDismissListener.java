/*
 * Dismiss listener holding a ReadActivity; dismissing the dialog it is attached to triggers no
 * action.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.web.ibook.ui.activity.ReadActivity;

public class ReadDismissListener implements DialogInterface.OnDismissListener {
	public final ReadActivity activity;

	public ReadDismissListener(ReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {

	}
}
