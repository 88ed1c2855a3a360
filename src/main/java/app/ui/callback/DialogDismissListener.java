/*
 * Dialog button handler for ReadingRecordActivity that only closes the dialog. The button argument
 * is ignored, so it behaves the same on any button it is attached to.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.web.ibook.ui.activity.ReadingRecordActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final ReadingRecordActivity activity;

    public DialogDismissListener(ReadingRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
       dialogInterface.dismiss();
    }
}
