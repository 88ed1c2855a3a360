package app.resources.ads.core.internal.listener;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;

/** What the mediation hears from a feed line item; info is LineItemConfig.getLineItemInfo(). */
public interface InnerFeedAdListener {
    void onAdLoaded(String info);

    /**
     * Each call names its line item by info, so one listener can serve every line item of a unit.
     */
    void onAdFailedToLoad(String info, AdError error);

    void onAdShown(String info, Feed feed);

    void onAdClicked(String info, Feed feed);

    void onAdClosed(String info, Feed feed);
}
