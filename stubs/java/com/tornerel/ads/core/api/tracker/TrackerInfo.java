// Stand-in for the TorneRel core ad SDK (not served): what it tracked about one ad.
package com.tornerel.ads.core.api.tracker;

import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;

public class TrackerInfo {
    private final int mNetworkId;
    private final int mAdType;
    private final String mAdUnitId;
    private final String mLineItemId;
    private final String mLineItemRequestId;
    private final AdContentInfo mAdContentInfo = new AdContentInfo();

    public TrackerInfo(int networkId, int adType, String adUnitId, String lineItemId, String lineItemRequestId) {
        mNetworkId = networkId;
        mAdType = adType;
        mAdUnitId = adUnitId;
        mLineItemId = lineItemId;
        mLineItemRequestId = lineItemRequestId;
    }

    public int getNetworkId() {
        return mNetworkId;
    }

    public int getAdType() {
        return mAdType;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public String getLineItemId() {
        return mLineItemId;
    }

    public String getLineItemRequestId() {
        return mLineItemRequestId;
    }

    public AdContentInfo getAdContentInfo() {
        return mAdContentInfo;
    }
}
