/*
 * Reads the visible title and description text views, found by resource-id name, from the
 * updater's activity. When either is non-empty, it writes both into each holder that exists and
 * pushes that holder to its manager.
 */
package report.update;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ads.support.util.ResourceUtils;
import ads.support.util.ViewUtils;

import java.util.List;

public final class TitleScanTask implements Runnable {
    public final ExpressUpdater updater;

    public TitleScanTask(ExpressUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {
        try {
            if (updater.activity != null) {
                final List<View> viewChildren = ViewUtils.flattenViewTree(updater.activity.getWindow().getDecorView());
                // Both ids are resolved once before the loop rather than per view.
                final int titleResId = ResourceUtils.getIdResourceId(updater.activity, "ksad_app_title");
                final int descResId = ResourceUtils.getIdResourceId(updater.activity, "ksad_app_desc");
                String desc = "";
                String title = "";
                // A later visible, non-empty match replaces an earlier one, so for each id the
                // last such view in flattened order wins.
                for (final View view : viewChildren) {
                    if (view.getVisibility() == View.VISIBLE) {
                        // The cast to TextView is unchecked; a view with this id of another type
                        // throws, and the empty catch ends the run without updating anything.
                        if (titleResId == view.getId() &&
                                !TextUtils.isEmpty(((TextView) view).getText().toString())) {
                            title = ((TextView) view).getText().toString();
                        }
                        if (descResId == view.getId() &&
                                !TextUtils.isEmpty(((TextView) view).getText().toString())) {
                            desc = ((TextView) view).getText().toString();
                        }
                    }
                }
                // When only one value was found, the other is still written as an empty string,
                // e.g. title "X" with no desc sets the body to "".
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
        } catch (Exception ignored) {

        }

    }
}
