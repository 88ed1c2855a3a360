/*
 * Relays the SDK's header-bidding outcome to the adapter it was built with: a success passes the
 * bid response on and a failure passes the error on, each to the matching notify method.
 */
package ads.lineitem;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.HeaderBiddingListener;
import com.tornerel.ads.core.api.listener.HeaderBiddingResponse;

/** Forwards a network's header-bidding callbacks to the adapter. */
public class HeaderBiddingBridge implements HeaderBiddingListener {
    public final BaseLineItemAdapter adapter;

    public HeaderBiddingBridge(BaseLineItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onHeaderBiddingSuccess(HeaderBiddingResponse response) {
        adapter.notifyHeaderBiddingSuccess(response);
    }

    @Override
    public void onHeaderBiddingFailed(AdError error) {
        adapter.notifyHeaderBiddingFailed(error);
    }
}
