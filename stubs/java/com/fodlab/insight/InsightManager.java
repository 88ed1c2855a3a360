// Stand-in for fodlab Insight's manager (not served): holds the report switch and the app's
// track listener, which hears each ad the TorneRel core stand-in shows under the key ad_show.
package com.fodlab.insight;

import android.content.Context;

import com.tornerel.ads.core.api.tracker.TrackerInfo;

public class InsightManager {
    private static final InsightManager INSTANCE = new InsightManager();
    private boolean mReportStatus;
    private TrackListener mTrackListener;

    public static InsightManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void setReportStatus(boolean reportStatus) {
        mReportStatus = reportStatus;
    }

    public boolean getReportStatus() {
        return mReportStatus;
    }

    public void registerTrackListener(TrackListener trackListener) {
        mTrackListener = trackListener;
    }

    public void onAdShown(TrackerInfo trackerInfo) {
        if (mTrackListener != null) {
            mTrackListener.onTrack("ad_show", trackerInfo);
        }
    }
}
