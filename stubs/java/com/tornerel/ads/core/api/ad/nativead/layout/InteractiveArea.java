// Stand-in for the TorneRel core ad SDK (not served): which parts of a native ad take clicks.
package com.tornerel.ads.core.api.ad.nativead.layout;

public class InteractiveArea {
    public static InteractiveArea All() {
        return new InteractiveArea();
    }
}
