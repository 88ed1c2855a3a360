/*
 * Confirm handler for the award coin dialog in the reader: after the base confirm handling it
 * dismisses the dialog and claims the award with the stored text.
 */
package app.ui.callback;

import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;
import com.web.ibook.ui.activity.ReadActivity;

public class ReadAwardDialogCallback extends AwardCoinDarkDialog.Callback {
	public final ReadActivity activity;
	public final String text;

	public ReadAwardDialogCallback(ReadActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}


	@Override
	public void onConfirm(AwardCoinDarkDialog dialog) {
		super.onConfirm(dialog);
		dialog.dismiss();
		ReadActivity.claimAward(activity, text);
	}
}
