// Stand-in for the TorneRel core ad SDK (not served): a mediation line item; its server extras carry the network's ids.
package com.tornerel.ads.core.api.model;

import java.util.Map;

public interface ILineItem {
    Map<String, String> getServerExtras();
}
