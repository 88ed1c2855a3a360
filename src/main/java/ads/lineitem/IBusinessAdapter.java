/*
 * Declares, without implementing, what the mediation runs on one line item's adapter. It reads the
 * line item, request id and status, checks, starts and readies a load or header bid, swaps the
 * line item, sets the inner load and bidding listeners, and destroys the adapter.
 */
package ads.lineitem;

import com.tornerel.ads.core.api.model.ILineItem;

import app.resources.ads.core.internal.listener.InnerAdListener;
import app.resources.ads.core.internal.listener.InnerHeaderBiddingListener;

/** What the mediation asks of one line item's adapter. */
public abstract class IBusinessAdapter {
    public abstract ILineItem getLineItem();

    public abstract String getLineItemRequestId();

    public abstract LineItemStatus getStatus();

    public abstract boolean innerCanLoad();

    public abstract boolean innerLoadAd();

    public abstract boolean innerIsReady();

    public abstract void innerDestroy();

    public abstract void updateLineItem(ILineItem lineItem);

    public abstract void setAdListener(InnerAdListener listener);

    public abstract void setHeaderBiddingListener(InnerHeaderBiddingListener listener);

    public abstract boolean innerHeaderBidding();

    public abstract boolean innerCanHeaderBidding();

    public abstract boolean innerIsHeaderBiddingReady();
}
