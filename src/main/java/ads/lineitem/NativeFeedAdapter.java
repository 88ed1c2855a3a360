/*
 * Base for native feed adapters that load a list of feeds and build a view for each one.
 * notifyAdLoaded marks the cached list stale, and the next innerGetFeedList call fetches it once
 * from the subclass and hands out copies. innerGetView resolves a layout, inflates it, lets the
 * subclass fill it and binds a show tracker. Show, click and close notifications are deduplicated
 * per feed through lazily created lists. Feed results go to the InnerFeedAdListener, because
 * setAdListener is ignored here.
 */
package ads.lineitem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedData;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.tornerel.ads.core.api.ad.nativead.layout.InteractiveArea;
import com.tornerel.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.ad.nativeinteraction.InteractionArea;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.utils.LogUtil;

import app.resources.ads.core.internal.listener.InnerAdListener;
import app.resources.ads.core.internal.listener.InnerFeedAdListener;
import app.resources.ads.core.internal.tracker.ViewClickTracker;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeFeedAdapter<T> extends BaseLineItemAdapter {

    /**
     * Requested feed count; getCount maps zero or negative to 1, e.g. 0 gives 1 and 3 gives 3.
     */
    public int mCount = 1;

    public INativeAdLayoutPolicy mNativeAdLayoutPolicy;
    public MultiStyleNativeAdLayout mMultiStyleNativeAdLayout;
    public NativeAdLayout mNativeAdLayout;
    /**
     * Each list records feeds already reported; contains() uses equals, so equal feeds count as
     * the same.
     */
    public List<Feed> mClickedFeedList;
    public List<Feed> mClosedFeedList;
    public List<Feed> mShownFeedList;
    /**
     * Cached result of getFeedList, refreshed only while mNeedReGetFeedList is set.
     */
    public List<Feed<T>> mGettedFeedList;
    public InnerFeedAdListener mInnerFeedAdListener;
    public FeedAdListener mFeedAdListener;

    /**
     * Set by notifyAdLoaded and cleared once the new list has been fetched.
     */
    public boolean mNeedReGetFeedList;

    public NativeFeedAdapter(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mFeedAdListener = new FeedAdListenerBridge(this);
    }

    public int getCount() {
        return mCount <= 0 ? 1 : mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public FeedAdListener getFeedAdListener() {
        return mFeedAdListener;
    }

    public FeedData getFeedData(T feed){
        return new FeedData();
    }

    /**
     * Any throw from the subclass yields an empty FeedData, so tracking calls still get a value.
     */
    public FeedData innerGetFeedData(T feed){
        try {
            return getFeedData(feed);
        }catch (Exception | Error e){
            e.printStackTrace();
        }
        return new FeedData();
    }

    public FeedType getFeedType(@NonNull T feed){
        return FeedType.LARGE_IMAGE;
    }

    public abstract View getView(@NonNull T feed, FeedType feedType, NativeAdLayout nativeAdLayout);

    /**
     * Layout lookup order is multi-style by feed type, then the single layout, then the policy;
     * with none of them the result is null. The chosen layout is passed as a copy, unlike the
     * overload that takes a layout.
     */
    public View innerGetView(T feed){
        if(feed == null) return null;

        FeedType feedType = getFeedType(feed);

        LogUtil.d(TAG, "FeedType: " + feedType.name());

        NativeAdLayout nativeAdLayout = null;

        if(mMultiStyleNativeAdLayout != null){
            nativeAdLayout = mMultiStyleNativeAdLayout.getLayout(feedType, mLineItem);
        }
        if(nativeAdLayout == null){
            nativeAdLayout = mNativeAdLayout;
        }
        if(nativeAdLayout == null && mNativeAdLayoutPolicy != null){
            nativeAdLayout = mNativeAdLayoutPolicy.getNativeAdLayout(mLineItem);
        }
        if(nativeAdLayout == null){
            LogUtil.d(TAG, "getView() Return Null, Please setNativeAdLayout() " +
                            "Or use getAdView(NativeAdLayout)");
            return null;
        }
        return innerGetViewImpl(feed, feedType, nativeAdLayout.copy());
    }

    public View innerGetView(T feed, NativeAdLayout nativeAdLayout){
        if(feed == null || nativeAdLayout == null) return null;
        FeedType feedType = getFeedType(feed);
        return innerGetViewImpl(feed, feedType, nativeAdLayout);
    }

    /**
     * The layout is inflated, and defaults to an all-area interactive region, before the subclass
     * fills it. The returned view gets a FeedShowTracker for this feed.
     */
    private View innerGetViewImpl(T feed, FeedType feedType, @NonNull NativeAdLayout nativeAdLayout) {

        LogUtil.d(TAG, "FeedType: " + feedType.name());

        nativeAdLayout.inflate(mContext);

        if(nativeAdLayout.getInteractiveArea() == null){
            nativeAdLayout.setInteractiveArea(InteractiveArea.All());
        }

        View adView = getView(feed, feedType, nativeAdLayout);
        ViewClickTracker clickTracker = new ViewClickTracker(mContext);
        clickTracker.bindClickListener(adView, new FeedShowTracker(this, feed));
        return adView;
    }

    @Deprecated
    public InteractionArea getInteractionArea() {
        return InteractionArea.ALL;
    }

    public void setNativeAdLayout(INativeAdLayoutPolicy nativeAdLayoutPolicy) {
        mNativeAdLayoutPolicy = nativeAdLayoutPolicy;
    }


    public void setNativeAdLayout(MultiStyleNativeAdLayout nativeAdLayout) {
        mMultiStyleNativeAdLayout = nativeAdLayout;
    }

    public void setNativeAdLayout(NativeAdLayout nativeAdLayout) {
        mNativeAdLayout = nativeAdLayout;
    }

    public void setFeedAdListener(InnerFeedAdListener feedAdListener) {
        mInnerFeedAdListener = feedAdListener;
    }

    public abstract List<Feed<T>> getFeedList();

    /**
     * Each call marks the line item consumed. The network list is fetched only once per load, and
     * callers get a fresh ArrayList, empty when nothing was fetched, so changing it leaves the
     * cache alone.
     */
    public List<Feed<T>> innerGetFeedList(){
        setConsumed();
        if (mNeedReGetFeedList) {
            mNeedReGetFeedList = false;
            mGettedFeedList = getFeedList();
        }
        if (mGettedFeedList != null) {
            return new ArrayList<>(mGettedFeedList);
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void notifyAdLoadFailed(AdError error) {
        super.notifyAdLoadFailed(error);
        if (mInnerFeedAdListener != null) {
            mInnerFeedAdListener.onAdFailedToLoad(mLineItem.getLineItemInfo(), error);
        }
    }

    @Override
    public void notifyAdLoaded() {
        super.notifyAdLoaded();
        mNeedReGetFeedList = true;
        LogUtil.d(TAG, "ad loaded");
        getStatus().onLoaded();
        if (mInnerFeedAdListener != null) {
            mInnerFeedAdListener.onAdLoaded(mLineItem.getLineItemInfo());
        }
    }

    @Override
    public void notifyAdShown() {
        super.notifyAdShown();
        notifyAdShown(null);
    }

    @Override
    public void notifyAdClicked() {
        super.notifyAdClicked();
        notifyAdClicked(null);
    }

    @Override
    public void notifyAdClosed() {
        super.notifyAdClosed();
        notifyAdClosed(null);
    }

    /**
     * Left empty: results go out through the InnerFeedAdListener set by setFeedAdListener.
     */
    @Override
    public void setAdListener(InnerAdListener listener) {

    }

    /**
     * A null feed is always forwarded. A non-null feed is forwarded only the first time, e.g.
     * showing the same feed twice gives one onAdShown.
     */
    final void notifyAdShown(Feed feed) {
        if (feed == null) {
            LogUtil.d(TAG, "ad shown");
            if (mInnerFeedAdListener != null) {
                mInnerFeedAdListener.onAdShown(mLineItem.getLineItemInfo(), feed);
            }
            return;
        }

        if (mShownFeedList == null) {
            mShownFeedList = new ArrayList<>();
        }

        if (!mShownFeedList.contains(feed)) {
            LogUtil.d(TAG, "ad shown");
            mShownFeedList.add(feed);
            if (mInnerFeedAdListener != null) {
                mInnerFeedAdListener.onAdShown(mLineItem.getLineItemInfo(), feed);
            }
        } else {
            LogUtil.d(TAG, "ad shown again");
        }
    }

    /**
     * Click tracking runs only on a feed's first click, but the listener is called for every
     * click, repeats included.
     */
    final void notifyAdClicked(Feed feed) {
        if (feed == null) {
            LogUtil.d(TAG, "ad clicked");
            TorneRelAdsTracker.getInstance().trackAdClicked(mLineItem, getLineItemRequestId(),
                    innerGetFeedData(null));
        } else {
            if (mClickedFeedList == null) {
                mClickedFeedList = new ArrayList<>();
            }

            if (!mClickedFeedList.contains(feed)) {
                LogUtil.d(TAG, "ad clicked");
                mClickedFeedList.add(feed);
                try {
                    TorneRelAdsTracker.getInstance().trackAdClicked(mLineItem, getLineItemRequestId(),
                            innerGetFeedData((T) feed.getOriginData()));
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }

            } else {
                LogUtil.d(TAG, "ad clicked again");
            }
        }
        if (mInnerFeedAdListener != null) {
            mInnerFeedAdListener.onAdClicked(mLineItem.getLineItemInfo(), feed);
        }
    }

    /**
     * Only the log line depends on repeats; the listener hears every close.
     */
    final void notifyAdClosed(Feed feed) {
        if (feed == null) {
            LogUtil.d(TAG, "ad closed");
        } else {
            if (mClosedFeedList == null) {
                mClosedFeedList = new ArrayList<>();
            }
            if (!mClosedFeedList.contains(feed)) {
                LogUtil.d(TAG, "ad closed");
                mClosedFeedList.add(feed);
            } else {
                LogUtil.d(TAG, "ad closed again");
            }
        }
        if (mInnerFeedAdListener != null) {
            mInnerFeedAdListener.onAdClosed(mLineItem.getLineItemInfo(), feed);
        }
    }

}
