/*
 * Handles the add-to-shelf dialog on the reading screen. Confirming collects the book only if it
 * is not already collected, then reports a collect action with the activity's report parameters.
 * Cancelling is handed back to the activity.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;
import com.web.ibook.widget.CommonDialog;

import app.analytics.RecommendManager;

public class ReadCollectDialogListener implements CommonDialog.OnActionListener {
    public final ReadActivity activity;

    public ReadCollectDialogListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if (!ReadActivity.isCollected(activity)) {
            // With a loaded chapter list the book is collected together with its chapters; a null
            // or empty list collects the book alone.
            if (activity.categoryList != null && activity.categoryList.size() > 0) {
                ReadActivity.getCollectManager(activity).collectWithChapters(ReadActivity.getBook(activity));
            } else {
                ReadActivity.getCollectManager(activity).collect(ReadActivity.getBook(activity));
            }
            RecommendManager.reportAction(ReadActivity.getBookId(activity), "collect", ReadActivity.getReportParam(activity));
        }
    }

    @Override
    public void onCancel() {
        ReadActivity.handleCollectCancel(activity);
    }
}
