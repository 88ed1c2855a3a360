/*
 * Schedules a ViewScanTask three seconds later on a Handler built with no arguments, which binds
 * it to the calling thread's looper, so update must run on a thread that has one.
 */
package report.update;

import android.app.Activity;
import android.os.Handler;

import insight.ads.report.AdUnitHolder;
import insight.ads.report.TrackerHolder;
import insight.ads.report.UpdateBase;

public final class DelayedViewUpdater extends UpdateBase {

    public DelayedViewUpdater(Activity activity, TrackerHolder trackerHolder, AdUnitHolder adUnitHolder) {
        super(activity, trackerHolder, adUnitHolder);
    }

    @Override
    public final void update() {
        Handler handler = new Handler();
        handler.postDelayed(new ViewScanTask(this), 3000L);
    }
}
