/*
 * Dismiss listener for the award dialog that holds the ReadDoubleCoinCallback which attached it;
 * dismissing the dialog triggers no action.
 */
package app.ui.callback;

import android.content.DialogInterface;

public class AwardDialogDismissListener implements DialogInterface.OnDismissListener {
	public final ReadDoubleCoinCallback parent;

	public AwardDialogDismissListener(ReadDoubleCoinCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {

	}
}
