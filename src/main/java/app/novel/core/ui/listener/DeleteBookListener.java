/*
 * Deletes one history record when the dialog is confirmed and then reloads the history from
 * storage.
 */
package app.novel.core.ui.listener;

import android.content.DialogInterface;

import com.web.ibook.ui.fragment.RecentReadFragment;

import app.punch.bean.BookRecordBean;
import data.record.manager.CategoryRecordManager;

/**
 * Confirms the delete dialog: removes the record at the given position and reloads the history.
 */
public class DeleteBookListener implements DialogInterface.OnClickListener {
    public final RecentReadFragment fragment;
    /**
     * Captured when the dialog is built; it must still index the same row when the button is
     * pressed.
     */
    public final int position;

    public DeleteBookListener(RecentReadFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Read at click time, so the list must not have shifted since the dialog opened.
        BookRecordBean record = (BookRecordBean) RecentReadFragment.getHistoryList(fragment).get(position);
        CategoryRecordManager.getInstance().removeRecord(record.getBookId());
        // Reloading after the removal makes the list show what storage now holds.
        RecentReadFragment.reloadHistory(fragment);
        dialog.dismiss();
    }
}
