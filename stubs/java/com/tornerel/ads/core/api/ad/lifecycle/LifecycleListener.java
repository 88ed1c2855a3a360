// Stand-in for the TorneRel core ad SDK (not served): a listener of the host activities' lifecycle.
package com.tornerel.ads.core.api.ad.lifecycle;

public interface LifecycleListener {
}
