// Stand-in for the TorneRel core ad SDK (not served): the listener of a line item's header bidding.
package com.tornerel.ads.core.api.listener;

public interface HeaderBiddingListener {
    void onHeaderBiddingSuccess(HeaderBiddingResponse response);

    void onHeaderBiddingFailed(AdError error);
}
