/*
 * Runs one line item's ad through a status-driven load and header-bidding flow on behalf of the
 * subclass that talks to the ad network. innerLoadAd and innerHeaderBidding first check canLoad or
 * canHeaderBidding, which combine LineItemStatus with the subclass readiness hooks. If the check
 * passes they mark the status, assign a request id and post LoadAdTask or HeaderBiddingTask to a
 * main-looper handler. The notify methods cancel the matching pending timeout message and update
 * the status. If a timeout message is delivered first, LineItemHandler turns it into a TIMEOUT
 * failure. Subclasses must supply loadAd and destroy, and may override the readiness checks and
 * time limits.
 */
package ads.lineitem;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tornerel.ads.core.api.ad.lifecycle.LifecycleListener;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.HeaderBiddingListener;
import com.tornerel.ads.core.api.listener.HeaderBiddingResponse;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;

import app.resources.ads.core.internal.config.AdUnitConfig;
import app.resources.ads.core.internal.config.LineItemConfig;
import app.resources.ads.core.internal.lifecycle.LifecycleManager;
import app.resources.ads.core.internal.listener.InnerAdListener;
import app.resources.ads.core.internal.listener.InnerHeaderBiddingListener;

import java.lang.ref.WeakReference;
import java.util.UUID;

public abstract class BaseLineItemAdapter extends IBusinessAdapter {
    /**
     * Built from the runtime class, so log lines carry the concrete subclass name.
     */
    public String TAG = getClass().getSimpleName();
    /**
     * What codes the handler turns into a load or header-bidding timeout; the notify methods
     * remove pending ones so a late timeout cannot follow a real outcome.
     */
    public static final int MSG_SET_FAILED = 0x1002;
    public static final int MSG_SET_HEADER_BIDDING_FAILED = 0x1003;
    public Context mContext;
    public LineItemConfig mLineItem;
    public AdListener mAdListener;
    public HeaderBiddingListener mHeaderBiddingListener;
    public NetworkConfigs mNetworkConfigs;
    /**
     * Every readiness and permission check below consults this status together with the subclass
     * hooks.
     */
    public LineItemStatus mStatus;
    /**
     * A new id comes with every bid and every non-bidding load; a header-bidding load keeps the id
     * made for its bid, so both events track under one id.
     */
    public String mLineItemRequestId;

    /**
     * innerDestroy unregisters this from LifecycleManager before destroying.
     */
    public LifecycleListener mLifecycleListener;

    public InnerAdListener mInnerAdListener;
    public InnerHeaderBiddingListener mInnerHeaderBiddingListener;
    public Handler mUIHandler;

    /**
     * Set even when destroy() throws, because the throw is caught first.
     */
    public boolean mIsDestroyed;

    /**
     * The cast means any ILineItem that is not a LineItemConfig fails here with
     * ClassCastException. The ad unit key is the prefix, "_" and the id, e.g. prefix "banner" and
     * id "42" give "banner_42".
     */
    public BaseLineItemAdapter(Context context, ILineItem lineItem) {
        mContext = context;
        mLineItem = (LineItemConfig) lineItem;
        LogUtil.d(TAG, "LineItem is " + mLineItem.getDescription());
        mStatus = new LineItemStatus(mLineItem);
        mStatus.setNetworkType(mLineItem.getNetworkType());
        mStatus.setAdUnitKey(mLineItem.getAdUnitConfig().getAdUnitPrefix().concat("_").concat(mLineItem.getAdUnitConfig().getId()));

        mUIHandler = new LineItemHandler(this);
        mHeaderBiddingListener = new HeaderBiddingBridge(this);
        mAdListener = new AdListenerBridge(this);
    }

    @Override
    public ILineItem getLineItem() {
        return mLineItem;
    }

    @Override
    public String getLineItemRequestId() {
        return mLineItemRequestId;
    }

    @Override
    public boolean innerCanLoad() {
        return canLoad();
    }

    /**
     * Unregisters first and swallows any throw from destroy(), so the destroyed flag is always
     * set.
     */
    @Override
    public void innerDestroy() {
        LogUtil.d(TAG, "destroy");
        LifecycleManager.getInstance().removeLifecycleListener(mLifecycleListener);
        try {
            destroy();
        }catch (Exception | Error e){
            e.printStackTrace();
        }
        mIsDestroyed = true;
    }

    /**
     * A throwing isReady() is treated as true, so the result then rests only on the status being
     * in its ready state.
     */
    @Override
    public boolean innerIsReady() {
        boolean ready = true;
        try {
            ready = isReady();
        } catch (Exception | Error e) {
            // a throwing check counts as ready; the status decides
        }
        return getStatus().isReadyState() && ready;
    }

    @Override
    public LineItemStatus getStatus() {
        return mStatus;
    }

    /**
     * Returns true only when the load was scheduled; loadAd runs later on the main thread. The
     * status moves to loading before posting, so a second call in between fails canLoad.
     */
    @Override
    public boolean innerLoadAd() {
        if (canLoad()) {
            LogUtil.d(TAG, mLineItem.isHeaderBidding() ? "loadAd From HeaderBidding" : "loadAd");
            notifyAdLoading();
            if (!mLineItem.isHeaderBidding()) {
                generateLineItemRequestId();
            }
            mUIHandler.post(new LoadAdTask(this));
            return true;
        }
        return false;
    }

    public int getNetworkId() {
        return mLineItem.getNetwork().getNetworkId();
    }

    /**
     * Time limit in seconds used in the load-timeout message text.
     */
    public int getMaxLoadTime(){
        return 30;
    }

    /**
     * Copies the new values into the existing config object instead of swapping the reference; the
     * argument must also be a LineItemConfig.
     */
    @Override
    public void updateLineItem(ILineItem lineItem) {
        if (!this.mLineItem.equals(lineItem)) {
            LogUtil.d(TAG, "updateLineItem: " + lineItem.toString());
            this.mLineItem.copyFrom((LineItemConfig) lineItem);
        }
    }

    /**
     * Gives null when no NetworkConfigs has been set.
     */
    public <C> C getNetworkConfig(Class<C> cClass) {
        return mNetworkConfigs != null ? mNetworkConfigs.getNetworkConfig(cClass) : null;
    }

    /**
     * Without instance configs it falls back to the global config for that class.
     */
    public <C> C getNetworkConfigOrGlobal(Class<C> cClass) {
        return mNetworkConfigs != null ? mNetworkConfigs.getNetworkConfigOrGlobal(cClass)
                : NetworkConfigs.getGlobalNetworkConfig(cClass);
    }

    public NetworkConfigs getNetworkConfigs() {
        return mNetworkConfigs;
    }

    public void setNetworkConfigs(NetworkConfigs networkConfigs) {
        mNetworkConfigs = networkConfigs;
    }

    public void setConsumed() {
        LogUtil.d(TAG, "setConsumed");
        getStatus().onConsumed();
    }

    public void generateLineItemRequestId() {
        mLineItemRequestId = UUID.randomUUID().toString().toLowerCase();
        LogUtil.d(TAG, "LineItem RequestId is: " + mLineItemRequestId);
    }

    private void notifyAdLoading() {
        LogUtil.d(TAG, "ad loading");
        getStatus().onLoading();
    }

    /**
     * Only cancels the load timeout; subclasses move the status and notify listeners.
     */
    public void notifyAdLoaded() {
        mUIHandler.removeMessages(MSG_SET_FAILED);
    }

    /**
     * Cancels the timeout, then tags the error with network, ad unit id and name, and line item
     * params before the status records it. Listener delivery is left to subclasses.
     */
    public void notifyAdLoadFailed(AdError error) {
        mUIHandler.removeMessages(MSG_SET_FAILED);
        error.innerNetwork(mLineItem.getNetwork())
                .innerAdUnitId(mLineItem.getAdUnitConfig().getId())
                .innerAdUnitName(mLineItem.getAdUnitConfig().getName())
                .innerLineItemParams(mLineItem.getLineItemParams());
        LogUtil.d(TAG, "ad load failed, error is:\n" + error);
        getStatus().onLoadFailed(error);
    }

    /**
     * Empty hooks that subclasses override.
     */
    public void notifyAdShown() {
    }

    public void notifyAdClicked() {
    }

    public void notifyAdClosed() {
    }

    public abstract void loadAd();

    public void headerBidding() {
    }

    public abstract void destroy();

    /**
     * The default true leaves readiness to the status alone.
     */
    public boolean isReady() {
        return true;
    }

    public boolean isHeaderBiddingReady() {
        return true;
    }

    public LifecycleListener getLifecycleListener() {
        return null;
    }

    /**
     * Time limit in seconds used in the header-bidding timeout message text.
     */
    public int getMaxHeaderBiddingTime() {
        return 10;
    }

    public AdListener getListener() {
        return mAdListener;
    }

    public HeaderBiddingListener getHeaderBiddingListener() {
        return mHeaderBiddingListener;
    }

    @Override
    public void setAdListener(InnerAdListener listener) {
        mInnerAdListener = listener;
    }

    @Override
    public void setHeaderBiddingListener(InnerHeaderBiddingListener listener) {
        mInnerHeaderBiddingListener = listener;
    }

    /**
     * A bidding item can load only once its bid is ready. Any item can load only if it is not
     * already ready and the status allows a load.
     */
    public boolean canLoad() {
        if (mLineItem.isHeaderBidding()) {
            return innerIsHeaderBiddingReady() && !innerIsReady() && getStatus().isLoadAllowed();
        }
        return !innerIsReady() && getStatus().isLoadAllowed();
    }

    /**
     * Bidding is allowed only when neither an ad nor a bid is ready and the status permits it.
     */
    public boolean canHeaderBidding() {
        return !innerIsReady() && !innerIsHeaderBiddingReady() && getStatus().isHeaderBiddingAllowed();
    }

    private void notifyHeaderBidding() {
        LogUtil.d(TAG, "HeaderBidding...");
        getStatus().onHeaderBidding();
    }

    /**
     * The status receives the error before it is tagged; the listener then gets the tagged error.
     */
    final void notifyHeaderBiddingFailed(AdError error) {
        mUIHandler.removeMessages(MSG_SET_HEADER_BIDDING_FAILED);
        LogUtil.d(TAG, "HeaderBidding Failed");
        getStatus().onHeaderBiddingFailed(error);
        error.innerNetwork(mLineItem.getNetwork())
                .innerAdUnitId(mLineItem.getAdUnitConfig().getId())
                .innerAdUnitName(mLineItem.getAdUnitConfig().getName())
                .innerLineItemParams(mLineItem.getLineItemParams());
        LogUtil.d(TAG, "ad headerbidding failed, error is:\n" + error);
        if (mInnerHeaderBiddingListener != null) {
            mInnerHeaderBiddingListener.onHeaderBiddingFailed(mLineItem.getLineItemInfo(), error);
        }
    }

    /**
     * In SHUFFLE mode a won bid starts the load at once; innerLoadAd still rechecks canLoad.
     */
    final void notifyHeaderBiddingSuccess(HeaderBiddingResponse response) {
        mUIHandler.removeMessages(MSG_SET_HEADER_BIDDING_FAILED);
        LogUtil.d(TAG, "HeaderBidding Success: " + response);
        getStatus().onHeaderBiddingSuccess();
        if (mInnerHeaderBiddingListener != null) {
            mInnerHeaderBiddingListener.onHeaderBiddingSuccess(mLineItem.getLineItemInfo(), response);
        }
        if (mLineItem.getAdUnitConfig().getShuffleMode() == AdUnitConfig.ShuffleMode.SHUFFLE) {
            innerLoadAd();
        }
    }

    final void setHeaderBiddingConsumed() {
        getStatus().onHeaderBiddingConsumed();
    }

    /**
     * Each accepted bid gets a fresh request id before the task is posted.
     */
    @Override
    public boolean innerHeaderBidding() {
        if (canHeaderBidding()) {
            LogUtil.d(TAG, "can HeaderBidding");
            notifyHeaderBidding();
            generateLineItemRequestId();
            mUIHandler.post(new HeaderBiddingTask(this));
            return true;
        }
        return false;
    }

    @Override
    public boolean innerCanHeaderBidding() {
        return canHeaderBidding();
    }

    /**
     * As in innerIsReady, a throwing check counts as ready and the status decides.
     */
    @Override
    public boolean innerIsHeaderBiddingReady() {
        boolean ready = true;
        try {
            ready = isHeaderBiddingReady();
        } catch (Exception | Error e) {
            // a throwing check counts as ready; the status decides
        }
        return getStatus().isHeaderBiddingReadyState() && ready;
    }

    /**
     * Runs on the main looper and holds the adapter weakly, so a pending delayed timeout does not
     * keep the adapter alive.
     */
    public static class LineItemHandler extends Handler {
        public WeakReference<BaseLineItemAdapter> owner;

        public LineItemHandler(BaseLineItemAdapter adapter) {
            super(Looper.getMainLooper());
            owner = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseLineItemAdapter adapter = owner.get();
            // A collected adapter drops the message.
            if (adapter == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SET_FAILED:
                    // With the default limit the error text ends "TimeOut After MaxLoadTime: 30s".
                    adapter.notifyAdLoadFailed(AdError.TIMEOUT().appendError("TimeOut After MaxLoadTime: "
                            + adapter.getMaxLoadTime() + "s"));
                    break;
                case MSG_SET_HEADER_BIDDING_FAILED:
                    adapter.notifyHeaderBiddingFailed(AdError.TIMEOUT().appendError("TimeOut After MaxHeaderBiddingTime: "
                            + adapter.getMaxHeaderBiddingTime() + "s"));
                    break;
                default:
                    break;
            }
        }
    }

}
