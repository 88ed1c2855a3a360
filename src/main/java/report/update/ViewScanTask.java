/*
 * Guesses a title and description from the updater's activity after the delay. Among visible text
 * views, the last one with an id gives the title and the left-most one without an id gives the
 * description. When either is non-empty, both are written into each present holder, and each
 * holder is pushed to its manager.
 */
package report.update;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tornerel.ads.core.api.utils.LogUtil;

import ads.support.util.ViewUtils;

import java.util.List;

public final class ViewScanTask implements Runnable {
    public final DelayedViewUpdater updater;

    public ViewScanTask(DelayedViewUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {
        String title = "", desc = "";
        // -1 means no id-less view has been seen yet; after that it holds the smallest left edge
        // found so far.
        int minLeft = -1;
        LogUtil.d("YRVUpdate", "gdt go here");

        // Nothing in this method is caught, so any exception during the scan propagates out of
        // run.
        List<View> viewChildren = ViewUtils.flattenViewTree(updater.activity.getWindow().getDecorView());
        for (View view : viewChildren) {
            if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
                final int id = view.getId();
                final String content = ((TextView) view).getText().toString();
                // A text view with an id holds the title; id-less ones are compared by left position for the description
                if (id != View.NO_ID) {
                    // Each later visible text view with an id overwrites the title, so the last
                    // one in flattened order is kept.
                    title = content;
                } else {
                    // The first id-less view seeds the minimum. A later view replaces the text
                    // and the minimum only if it is strictly further left.
                    if (minLeft == -1) {
                        minLeft = view.getLeft();
                        desc = content;
                    } else if (view.getLeft() < minLeft) {
                        // Example: id-less views with lefts 40, 10, 10 end with minLeft 10 and the
                        // second view's text, because the tie does not replace it.
                        minLeft = view.getLeft();
                        desc = content;
                    }
                }
                LogUtil.d("YRVUpdate", "content is " + ((TextView) view).getText().toString());
                LogUtil.d("YRVUpdate", "id is " + view.getId());
                LogUtil.d("YRVUpdate", "leftpos is " + view.getLeft());
            }
        }
        LogUtil.d("YRVUpdate", "title is " + title);
        LogUtil.d("YRVUpdate", "desc is " + desc);
        if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
            if (updater.trackerHolder != null) {
                updater.trackerHolder.info.getAdContentInfo().setTitle(title);
                updater.trackerHolder.info.getAdContentInfo().setBody(desc);
                updater.trackerHolder.manager.updateTrackInfo(updater.trackerHolder.info);
            }
            if (updater.adUnitHolder != null) {
                updater.adUnitHolder.info.getAdContentInfo().setTitle(title);
                updater.adUnitHolder.info.getAdContentInfo().setBody(desc);
                updater.adUnitHolder.manager.updateAdUnitInfo(updater.adUnitHolder.info);
            }
        }
    }
}
