// Stand-in for fodlab Insight's manager (not served): holds the report switch and the app's
// track listener. The stand-in tracks no ads, so it never calls the listener.
package com.fodlab.insight;

import android.content.Context;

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
}
