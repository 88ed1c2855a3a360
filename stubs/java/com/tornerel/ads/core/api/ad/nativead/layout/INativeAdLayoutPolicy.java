// Stand-in for the TorneRel core ad SDK (not served): a host's choice of layout per line item.
package com.tornerel.ads.core.api.ad.nativead.layout;

import com.tornerel.ads.core.api.model.ILineItem;

public interface INativeAdLayoutPolicy {
    NativeAdLayout getNativeAdLayout(ILineItem lineItem);
}
