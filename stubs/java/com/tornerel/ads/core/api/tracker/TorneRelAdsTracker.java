// Stand-in for the TorneRel core ad SDK (not served): its event tracker; with no tracking server here it only logs.
package com.tornerel.ads.core.api.tracker;

import com.tornerel.ads.core.api.ad.feedlist.FeedData;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;

public class TorneRelAdsTracker {
    private static final TorneRelAdsTracker INSTANCE = new TorneRelAdsTracker();

    public static TorneRelAdsTracker getInstance() {
        return INSTANCE;
    }

    public void trackAdClicked(ILineItem lineItem, String requestId, FeedData feedData) {
        LogUtil.d("TorneRelAdsTracker", "clicked " + requestId + " " + feedData);
    }

    public void trackAdCallShow(ILineItem lineItem, String requestId, Object data) {
        LogUtil.d("TorneRelAdsTracker", "call show " + requestId + " " + data);
    }
}
