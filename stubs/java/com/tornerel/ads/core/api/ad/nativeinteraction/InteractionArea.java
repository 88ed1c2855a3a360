// Stand-in for the TorneRel core ad SDK (not served): the old name of a native ad's click area.
package com.tornerel.ads.core.api.ad.nativeinteraction;

@Deprecated
public enum InteractionArea {
    ALL
}
