/*
 * Mediation feed adapter that fetches vendor native responses and binds each one into the app's
 * NativeAdLayout: text, icon, media, logo, click handling and impression tracking. The constructor
 * sets up a NativeAd with a 640 by 360 dp request whose listener replaces the cached responses
 * under mLock. loadAd starts the fetch, getFeedList wraps the cache into Feed objects and records
 * them in mFeedList, and getView binds one response and returns the layout's root view. The click
 * and impression reports look up the recorded feed, so they rely on getFeedList having run for
 * that response.
 */
package com.tornerel.ads.mediation.feedlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.baidu.mobads.component.XNativeView;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.interaction.InteractionChecker;
import com.tornerel.ads.core.api.ad.interaction.SimpleImpressionListener;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.core.custom.base.BaseFeedList;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import vendor.baidu.feed.nativead.NativeAd;
import vendor.baidu.feed.nativead.NativeError;
import vendor.baidu.feed.nativead.NativeResponse;
import vendor.baidu.feed.nativead.RequestParameters;

import java.util.ArrayList;
import java.util.List;

public class BaiduNormalFeedList extends BaseFeedList<NativeResponse> {
    public RequestParameters mRequestParameters;
    public NativeAd mBaiduNative;
    /**
     * Holds the latest vendor batch, replaced on each successful load. It is touched only while
     * mLock is held.
     */
    public List<NativeResponse> mResponseList = new ArrayList<>();
    public final Object mLock = new Object();
    /**
     * Holds all feeds ever handed out, used by the click and impression callbacks to find the Feed
     * for a response. It is only ever appended to.
     */
    public List<Feed<NativeResponse>> mFeedList = new ArrayList<>();

    public BaiduNormalFeedList(Context context, ILineItem lineItem, FeedAdListener feedAdListener) {
        super(context, lineItem, feedAdListener);

        BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));

        mBaiduNative = new NativeAd(context, BaiduHelper.getAdPlaceId(lineItem.getServerExtras()), new NativeAd.Listener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // A null or empty result is reported as a load failure, and the earlier cache is
                // left in place.
                if (list != null && !list.isEmpty()) {
                    synchronized (mLock) {
                        mResponseList.clear();
                        mResponseList.addAll(list);
                    }
                    getFeedAdListener().onAdLoaded();
                    LogUtil.d(TAG, "onNativeLoad, NativeResponse Size is:" + list.size());
                } else {
                    getFeedAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("onNativeLoad() But List Is Empty"));
                }
            }

            @Override
            public void onNativeFail(NativeError nativeError) {
                getFeedAdListener().onAdFailedToLoad(BaiduHelper.getAdError(nativeError));
            }
        });

        RequestParameters.Builder builder = new RequestParameters.Builder();
        // The request size is 640 by 360 dp, a 16:9 shape, and it is passed through
        // ScreenUtil.dp2px before reaching the builder.
        builder.setWidth(ScreenUtil.dp2px(context, 640));
        builder.setHeight(ScreenUtil.dp2px(context, 360));
        builder.setMode(3);
        mRequestParameters = builder.build();
    }

    @Override
    public void loadAd(int count) {
        // The count argument is not used; one vendor load returns whatever number of responses the
        // vendor sends.
        mBaiduNative.load(mRequestParameters);
    }

    @Override
    public List<Feed<NativeResponse>> getFeedList(CustomFeedList<NativeResponse> customFeedList) {
        List<Feed<NativeResponse>> resultList = new ArrayList<>();
        synchronized (mLock) {
            // Each call wraps the current cache again and appends to mFeedList, so repeated calls
            // for one load leave duplicate feeds for the same response.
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
        LogUtil.d(TAG, "materialType: " + response.getMaterialType().name());
        LogUtil.d(TAG, "AdMaterialType: " + response.getAdMaterialType());

        nativeAdLayout.setTitle(response.getTitle());
        nativeAdLayout.setBody(response.getDesc());
        nativeAdLayout.setAdvertiser(response.getAdvertiserName());
        // The button label depends only on isDownloadApp: one fixed label for app downloads and
        // another for every other ad.
        nativeAdLayout.setCallToAction(response.isDownloadApp() ? "下载应用" : "立即查看");
        nativeAdLayout.setIcon(response.getIconUrl());

        Context context = nativeAdLayout.getRootLayout().getContext();

        // Media is bound only when the layout has a media slot. Group-image feeds get the image
        // URL list, and every other feed type gets an XNativeView that renders the response
        // itself.
        if (nativeAdLayout.hasMediaViewLayout()) {
            if (feedType == FeedType.GROUP_IMAGE) {
                nativeAdLayout.setMediaGroupImageList(response.getImageList());
            } else {
                XNativeView xNativeView = new XNativeView(context);
                xNativeView.setNativeItem(response);
                nativeAdLayout.setMediaView(xNativeView);
            }
        }

        if (nativeAdLayout.hasAdChoicesLayout()) {
            // The vendor logo is built from the response and placed only if the layout offers an
            // ad-choices slot.
            nativeAdLayout.setAdChoicesView(BaiduHelper.generateLogoLayout(context, response));
        }

        List<View> list = nativeAdLayout.getInteractiveViewList();
        // For video feeds the media slot is removed from the clickable views, so taps on the
        // player do not call handleClick; all other listed views still do.
        if (feedType == FeedType.VIDEO) {
            list.remove(nativeAdLayout.getMediaViewLayout());
        }

        InteractionChecker checker = new InteractionChecker(context);
        checker.checkClick(list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call-to-action view goes to the vendor with the click, and the mediation
                // listener is told afterwards.
                response.handleClick(nativeAdLayout.getCallToAction());

                getFeedAdListener().onAdClicked(Feed.findFeed(response, mFeedList));
            }
        });

        checker.checkImpression(nativeAdLayout.getRootLayout(), new SimpleImpressionListener() {
            @Override
            public void onImpression() {
                // The vendor's own impression is recorded on the root layout before the mediation
                // listener is told.
                response.recordImpression(nativeAdLayout.getRootLayout());

                getFeedAdListener().onAdShown(Feed.findFeed(response, mFeedList));
            }

            @Override
            public void onVisible() {
                // Playback applies only when the media slot holds an XNativeView, which happens
                // only for non-group-image feeds with a media layout. render then resume restarts
                // it each time the ad becomes visible.
                View view = nativeAdLayout.getMediaView();
                if (view instanceof XNativeView) {
                    ((XNativeView) view).render();
                    ((XNativeView) view).resume();
                }

            }

            @Override
            public void onHiden() {
                // Pauses the same XNativeView when the ad leaves the screen, so playback stops
                // while hidden.
                View view = nativeAdLayout.getMediaView();
                if (view instanceof XNativeView) {
                    ((XNativeView) view).pause();
                }
            }
        });

        // The root layout is returned rather than the media view, so the host adds the whole bound
        // ad.
        return nativeAdLayout.getRootLayout();
    }

    @Override
    public void destroy() {
        mBaiduNative.destroy();
    }
}
