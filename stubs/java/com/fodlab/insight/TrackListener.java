// Stand-in for fodlab Insight (not served): the listener an app registers for tracked ads.
package com.fodlab.insight;

import com.tornerel.ads.core.api.tracker.TrackerInfo;

public interface TrackListener {
    void onTrack(String key, TrackerInfo trackerInfo);
}
