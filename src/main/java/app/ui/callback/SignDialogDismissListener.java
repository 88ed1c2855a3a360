/*
 * Whenever the sign dialog is dismissed, by any path, clears the saved sign reminder through
 * SignReminderHelper and then finishes the hosting SignDialogActivity.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.web.ibook.ui.activity.SignDialogActivity;

import app.util.SignReminderHelper;

public class SignDialogDismissListener implements DialogInterface.OnDismissListener {
	public final SignDialogActivity activity;

	public SignDialogDismissListener(SignDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		SignReminderHelper.get(activity).clear();
		activity.finish();
	}
}
