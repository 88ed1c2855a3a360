/*
 * Passes each Insight tracking callback, with its key and TrackerInfo, to App.dispatchTrackerInfo
 * for the App given at construction; it keeps no state of its own.
 */
package lib.app.main.core;

import com.fodlab.insight.TrackListener;
import com.melrilin.punch.app.App;
import com.tornerel.ads.core.api.tracker.TrackerInfo;

/** Hands each ad Insight tracks to App's tracker report. */
public class InsightTrackListener implements TrackListener {
    public final App app;

    public InsightTrackListener(App app) {
        this.app = app;
    }

    @Override
    public void onTrack(String key, TrackerInfo trackerInfo) {
        App.dispatchTrackerInfo(app, key, trackerInfo);
    }
}
