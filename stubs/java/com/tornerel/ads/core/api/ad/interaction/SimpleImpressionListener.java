// Stand-in for the TorneRel core ad SDK (not served): what InteractionChecker reports about a view.
package com.tornerel.ads.core.api.ad.interaction;

public abstract class SimpleImpressionListener {
    public void onImpression() {
    }

    public void onVisible() {
    }

    public void onHiden() {
    }
}
