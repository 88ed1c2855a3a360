package app.resources.ads.core.internal.listener;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.HeaderBiddingResponse;

/** What the mediation hears of a line item's header bid; info is LineItemConfig.getLineItemInfo(). */
public interface InnerHeaderBiddingListener {
    /**
     * info lets one listener tell the bids of a unit's line items apart.
     */
    void onHeaderBiddingSuccess(String info, HeaderBiddingResponse response);

    void onHeaderBiddingFailed(String info, AdError error);
}
