// Stand-in for the TorneRel core ad SDK (not served): a host's choice of layout per feed type.
package com.tornerel.ads.core.api.ad.nativead.layout;

import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.model.ILineItem;

public abstract class MultiStyleNativeAdLayout {
    public abstract NativeAdLayout getLayout(FeedType feedType, ILineItem lineItem);
}
