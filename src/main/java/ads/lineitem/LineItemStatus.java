/*
 * Tracks a line item's load and its header bid as two separate State values, moved only by the on…
 * methods. Each of these methods logs the old and new state under the ad-unit key and overwrites
 * lastError. Both tracks use the same state names; on the bid side, LOADING means bidding and
 * LOADED means a bid is ready.
 */
package ads.lineitem;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.utils.LogUtil;

import app.resources.ads.core.internal.config.LineItemConfig;

/**
 * Where a line item stands, for its load (idle, loading, loaded, failed, consumed) and for its
 * header bid (idle, bidding, ready, failed, consumed). A load or bid may start unless one is
 * under way; an ad is ready only while loaded and not yet consumed.
 */
public class LineItemStatus {
    public enum State { IDLE, LOADING, LOADED, FAILED, CONSUMED }

    public final LineItemConfig lineItem;
    public int networkType;
    public String adUnitKey;
    public State loadState = State.IDLE;
    public State biddingState = State.IDLE;
    /**
     * Shared by both tracks: any change, load or bid, replaces it, so a success on one track
     * clears an error left by the other.
     */
    public AdError lastError;

    public LineItemStatus(LineItemConfig lineItem) {
        this.lineItem = lineItem;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setAdUnitKey(String adUnitKey) {
        this.adUnitKey = adUnitKey;
    }

    public boolean isReadyState() {
        return loadState == State.LOADED;
    }

    /**
     * Only a load in progress blocks a new one; an item that is FAILED, LOADED or CONSUMED may
     * load again.
     */
    public boolean isLoadAllowed() {
        return loadState != State.LOADING;
    }

    public boolean isHeaderBiddingAllowed() {
        return biddingState != State.LOADING;
    }

    public boolean isHeaderBiddingReadyState() {
        return biddingState == State.LOADED;
    }

    public void onLoading() {
        setLoadState(State.LOADING, null);
    }

    public void onLoaded() {
        setLoadState(State.LOADED, null);
    }

    public void onLoadFailed(AdError error) {
        setLoadState(State.FAILED, error);
    }

    public void onConsumed() {
        setLoadState(State.CONSUMED, null);
    }

    public void onHeaderBidding() {
        setBiddingState(State.LOADING, null);
    }

    public void onHeaderBiddingSuccess() {
        setBiddingState(State.LOADED, null);
    }

    public void onHeaderBiddingFailed(AdError error) {
        setBiddingState(State.FAILED, error);
    }

    public void onHeaderBiddingConsumed() {
        setBiddingState(State.CONSUMED, null);
    }

    private void setLoadState(State state, AdError error) {
        // Until setAdUnitKey is called, the key prints as null in this log line.
        LogUtil.d("LineItemStatus", adUnitKey + " load " + loadState + " -> " + state);
        loadState = state;
        lastError = error;
    }

    private void setBiddingState(State state, AdError error) {
        LogUtil.d("LineItemStatus", adUnitKey + " header bidding " + biddingState + " -> " + state);
        biddingState = state;
        lastError = error;
    }
}
