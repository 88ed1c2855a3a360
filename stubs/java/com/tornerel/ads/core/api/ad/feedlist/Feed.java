// Stand-in for the TorneRel core ad SDK's feed (not served): one ad of a feed list. A stand-in
// feed shows the placeholder in the list's layout and reports shown and clicked; a network
// adapter's feed (made with its CustomFeedList) is drawn by that adapter, which is not run here.
package com.tornerel.ads.core.api.ad.feedlist;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.core.internal.AdViews;
import com.tornerel.ads.core.internal.StubAd;

import java.util.List;

public class Feed<T> {
    private final T mOriginData;
    private FeedData mFeedData;
    private Context mContext;
    private String mAdUnitId;
    private NativeAdLayout mLayout;
    private FeedAdListener mListener;
    private View mView;

    public Feed(CustomFeedList<T> customFeedList, T originData) {
        mOriginData = originData;
    }

    Feed(Context context, String adUnitId, NativeAdLayout layout, FeedAdListener listener) {
        this(null, null);
        mContext = context;
        mAdUnitId = adUnitId;
        mLayout = layout;
        mListener = listener;
    }

    public static <T> Feed<T> findFeed(T originData, List<Feed<T>> feeds) {
        for (Feed<T> feed : feeds) {
            if (feed.mOriginData == originData) {
                return feed;
            }
        }
        return null;
    }

    public void setFeedData(FeedData feedData) {
        mFeedData = feedData;
    }

    public T getOriginData() {
        return mOriginData;
    }

    public View getView() {
        if (mView == null) {
            mView = getView(mLayout);
        }
        return mView;
    }

    public View getView(NativeAdLayout layout) {
        if (mContext == null) {
            return null;
        }
        View view = AdViews.render(mContext, layout);
        AdViews.whenShown(view, () -> {
            StubAd.track(mAdUnitId, StubAd.FEED);
            if (mListener != null) {
                mListener.onAdShown(this);
            }
        });
        view.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAdClicked(this);
            }
        });
        return view;
    }
}
