/*
 * Mediation feed adapter that fetches vendor native responses and shows each one as the vendor's
 * own WebView. The constructor wires a NativeAd whose listener replaces the cached response list
 * under mLock when a load succeeds. loadAd starts that fetch, and getFeedList wraps the cached
 * responses into Feed objects and records them. getView returns a response's WebView and reports
 * its impression for the matching recorded feed, so that lookup relies on getFeedList having run
 * for the response first.
 */
package com.tornerel.ads.mediation.feedlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.interaction.InteractionChecker;
import com.tornerel.ads.core.api.ad.interaction.SimpleImpressionListener;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.core.custom.base.BaseFeedList;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import vendor.baidu.feed.nativead.NativeAd;
import vendor.baidu.feed.nativead.NativeError;
import vendor.baidu.feed.nativead.NativeResponse;
import vendor.baidu.feed.nativead.RequestParameters;

import java.util.ArrayList;
import java.util.List;

public class BaiduH5LunBoFeedList extends BaseFeedList<NativeResponse> {
    public RequestParameters mRequestParameters;
    public NativeAd mBaiduNative;
    /**
     * Holds the latest batch from the vendor and is replaced wholesale on each successful load. It
     * is read and written only while mLock is held.
     */
    public List<NativeResponse> mResponseList = new ArrayList<>();
    public final Object mLock = new Object();
    /**
     * Holds every feed handed out by getFeedList, kept across loads so impression callbacks can
     * map a vendor response back to its Feed. It is only ever appended to.
     */
    public List<Feed<NativeResponse>> mFeedList = new ArrayList<>();

    public BaiduH5LunBoFeedList(Context context, ILineItem lineItem, FeedAdListener feedAdListener) {
        super(context, lineItem, feedAdListener);

        BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));

        mBaiduNative = new NativeAd(context, BaiduHelper.getAdPlaceId(lineItem.getServerExtras()), new NativeAd.Listener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // A null or empty result counts as a failure, so onAdLoaded is never sent with
                // nothing to show. In that case the previous cache is kept.
                if (list != null && !list.isEmpty()) {
                    synchronized (mLock) {
                        mResponseList.clear();
                        mResponseList.addAll(list);
                    }
                    LogUtil.d(TAG, "onNativeLoad, NativeResponse Size is:" + list.size());
                    getFeedAdListener().onAdLoaded();
                } else {
                    getFeedAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("onNativeLoad() But List<NativeResponse> Is Null Or Empty"));
                }
            }

            @Override
            public void onNativeFail(NativeError nativeError) {
                getFeedAdListener().onAdFailedToLoad(BaiduHelper.getAdError(nativeError));
            }
        });

        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Only the mode is set here; no width or height is requested for this format.
        builder.setMode(3);
        mRequestParameters = builder.build();
    }

    @Override
    public void loadAd(int count) {
        // The requested count is ignored, and the vendor decides how many responses arrive in
        // onNativeLoad.
        mBaiduNative.load(mRequestParameters);
    }

    @Override
    public List<Feed<NativeResponse>> getFeedList(CustomFeedList<NativeResponse> customFeedList) {
        List<Feed<NativeResponse>> resultList = new ArrayList<>();
        synchronized (mLock) {
            // Calling this twice for one load wraps the same responses again and appends the new
            // Feed objects too, so mFeedList can hold several feeds per response.
            for (final NativeResponse ad : mResponseList) {
                Feed<NativeResponse> feed = new Feed<>(customFeedList, ad);
                feed.setFeedData(BaiduHelper.getFeedData(ad));
                resultList.add(feed);
            }
            mFeedList.addAll(resultList);
            return resultList;
        }
    }

    @Override
    public FeedType getFeedType(@NonNull NativeResponse response) {
        return BaiduHelper.getFeedType(response);
    }

    @Override
    public View getView(@NonNull final NativeResponse response, FeedType feedType, final NativeAdLayout nativeAdLayout) {
        WebView view = response.getWebView();

        // The WebView itself is watched for impressions, and the layout passed in supplies only
        // the context.
        new InteractionChecker(nativeAdLayout.getRootLayout().getContext()).checkImpression(view, new SimpleImpressionListener() {
            @Override
            public void onImpression() {
                getFeedAdListener().onAdShown(Feed.findFeed(response, mFeedList));
            }
        });

        return view;
    }

    @Override
    public void destroy() {
        mBaiduNative.destroy();
    }
}
