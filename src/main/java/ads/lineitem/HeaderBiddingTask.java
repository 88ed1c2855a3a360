package ads.lineitem;

import com.tornerel.ads.core.api.listener.AdError;

/** Arms the header-bidding timeout, then has the adapter bid; a throw fails the bid at once. */
public class HeaderBiddingTask implements Runnable {
    public final BaseLineItemAdapter adapter;

    public HeaderBiddingTask(BaseLineItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Armed before bidding, so a bid that never reports still fails after
        // getMaxHeaderBiddingTime seconds, e.g. 5 gives 5000 ms.
        adapter.mUIHandler.sendEmptyMessageDelayed(BaseLineItemAdapter.MSG_SET_HEADER_BIDDING_FAILED,
                adapter.getMaxHeaderBiddingTime() * 1000L);
        try {
            adapter.headerBidding();
        } catch (Exception | Error e) {
            // Errors are caught too, so any throw ends as a failed bid.
            adapter.notifyHeaderBiddingFailed(AdError.INTERNAL_ERROR().appendError(String.valueOf(e)));
        }
    }
}
