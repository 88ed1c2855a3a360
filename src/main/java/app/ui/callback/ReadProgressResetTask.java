package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.ReadActivity;

import reader.page.PageLoader;

/**
 * Posted after a chapter loads. It hides the page tip and moves the progress bar back to its
 * start.
 */
public class ReadProgressResetTask implements Runnable {
    public final ReadPageListener owner;

    public ReadProgressResetTask(ReadPageListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The loading and error states disable the seek bar. It stays disabled until something turns it back
        // on, such as onPageCountChange.
        if (ReadActivity.getPageLoader(owner.readActivity).getState() == PageLoader.STATUS_LOADING ||
                ReadActivity.getPageLoader(owner.readActivity).getState() == PageLoader.STATUS_ERROR) {
            owner.readActivity.mReadSbChapterProgress.setEnabled(false);
        }
        owner.readActivity.mReadTvPageTip.setVisibility(View.GONE);
        owner.readActivity.mReadSbChapterProgress.setProgress(0);
    }
}
