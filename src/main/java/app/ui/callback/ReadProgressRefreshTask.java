/*
 * Runnable posted after chapters are requested. On the UI thread, it disables the chapter seek bar
 * while the page loader is loading or in error. It then hides the page tip and moves the seek bar
 * back to position 0.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.ReadActivity;

import reader.page.PageLoader;

public class ReadProgressRefreshTask implements Runnable {
    public final ReadPageListener owner;

    public ReadProgressRefreshTask(ReadPageListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The loading and error states leave the seek bar disabled until the page count changes.
        if (ReadActivity.getPageLoader(owner.readActivity).getState() == PageLoader.STATUS_LOADING || ReadActivity.getPageLoader(owner.readActivity).getState() == PageLoader.STATUS_ERROR) {
            owner.readActivity.mReadSbChapterProgress.setEnabled(false);
        }
        owner.readActivity.mReadTvPageTip.setVisibility(View.GONE);
        owner.readActivity.mReadSbChapterProgress.setProgress(0);
    }
}
