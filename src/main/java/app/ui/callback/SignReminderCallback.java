/*
 * Click handler for the sign reminder dialog: it logs the sign entry event, opens MainActivity
 * with the showTab extra set to 2, clears the stored reminder and dismisses the dialog.
 */
package app.ui.callback;

import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.web.ibook.ui.activity.MainActivity;
import com.web.ibook.ui.activity.SignDialogActivity;

import app.util.SignReminderHelper;
import app.dialog.DialogClickCallback;
import app.analytics.Analytics;

public class SignReminderCallback implements DialogClickCallback {
	public final SignDialogActivity activity;

	public SignReminderCallback(SignDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(AlertDialog dialog) {
		Analytics.getInstance(activity).trackEventWithValue("enter_sign", "签到提醒");
		Intent intent = new Intent(activity, MainActivity.class);
		intent.putExtra("showTab", 2);
		activity.startActivity(intent);
		SignReminderHelper.get(activity).clear();
		dialog.dismiss();
	}
}
