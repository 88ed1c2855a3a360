/*
 * Dismisses the dialog it is attached to and does nothing else, leaving the history untouched.
 */
package app.novel.core.ui.listener;

import android.content.DialogInterface;

import com.web.ibook.ui.fragment.RecentReadFragment;

/**
 * Cancels the delete dialog.
 */
public class CancelListener implements DialogInterface.OnClickListener {
    public final RecentReadFragment fragment;

    public CancelListener(RecentReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
