// Stand-in for the TorneRel core ad SDK (not served): a header bidding answer, passed through as is.
package com.tornerel.ads.core.api.listener;

public class HeaderBiddingResponse {
}
