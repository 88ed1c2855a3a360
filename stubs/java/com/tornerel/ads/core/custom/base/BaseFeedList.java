// Stand-in for the TorneRel core ad SDK (not served): the base of a network's feed adapter.
package com.tornerel.ads.core.custom.base;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomFeedList;

import java.util.List;

public abstract class BaseFeedList<T> {
    public String TAG = getClass().getSimpleName();
    private final FeedAdListener mFeedAdListener;

    public BaseFeedList(Context context, ILineItem lineItem, FeedAdListener feedAdListener) {
        mFeedAdListener = feedAdListener;
    }

    public FeedAdListener getFeedAdListener() {
        return mFeedAdListener;
    }

    public abstract void loadAd(int count);

    public abstract List<Feed<T>> getFeedList(CustomFeedList<T> customFeedList);

    public abstract FeedType getFeedType(T feed);

    public abstract View getView(T feed, FeedType feedType, NativeAdLayout nativeAdLayout);

    public abstract void destroy();
}
