// Stand-in for the TorneRel core ad SDK's feed list (not served; no network): a load yields
// setCount() placeholder feeds, which getFeedList() hands out once.
package com.tornerel.ads.core.api.ad.feedlist;

import android.content.Context;

import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.internal.StubAd;

import java.util.ArrayList;
import java.util.List;

public class FeedList extends StubAd {
    private int mCount = 1;
    private NativeAdLayout mLayout;
    private FeedAdListener mListener;
    private List<Feed> mFeeds = new ArrayList<>();

    public FeedList(Context context) {
        super(context);
    }

    public void setCount(int count) {
        mCount = count;
    }

    public void setNativeAdLayout(NativeAdLayout layout) {
        mLayout = layout;
    }

    public void setAdListener(FeedAdListener listener) {
        mListener = listener;
    }

    /** Network configs tune the networks' adapters, which the stand-in does not run. */
    public void setNetworkConfigs(NetworkConfigs networkConfigs) {
    }

    public List<Feed> getFeedList() {
        List<Feed> feeds = mFeeds;
        mFeeds = new ArrayList<>();
        mReady = false;
        return feeds;
    }

    @Override
    protected void onLoaded() {
        mFeeds = new ArrayList<>();
        for (int i = 0; i < Math.max(1, mCount); i++) {
            mFeeds.add(new Feed<>(mContext, mAdUnitId, mLayout, mListener));
        }
        if (mListener != null) {
            mListener.onAdLoaded();
        }
    }

    @Override
    protected void onFailed(AdError error) {
        if (mListener != null) {
            mListener.onAdFailedToLoad(error);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        mFeeds = new ArrayList<>();
    }
}
