/*
 * Schedules a TitleScanTask one second later on a Handler tied to the calling thread's looper;
 * that task then reads the title and description text views.
 */
package report.update;

import android.app.Activity;
import android.os.Handler;

import insight.ads.report.AdUnitHolder;
import insight.ads.report.TrackerHolder;
import insight.ads.report.UpdateBase;

public final class ExpressUpdater extends UpdateBase {

    public ExpressUpdater(Activity activity, TrackerHolder trackerHolder, AdUnitHolder adUnitHolder) {
        super(activity, trackerHolder, adUnitHolder);
    }

    @Override
    public final void update() {
        Handler handler = new Handler();
        handler.postDelayed(new TitleScanTask(this), 1000L);
    }
}
