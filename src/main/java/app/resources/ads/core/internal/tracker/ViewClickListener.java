package app.resources.ads.core.internal.tracker;

import android.view.View;

/** What ViewClickTracker reports about an ad's view. */
public abstract class ViewClickListener {
    /**
     * Empty by default, so subclasses override only the events they need.
     */
    public void onViewShown(View view) {
    }
}
