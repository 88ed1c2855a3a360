// Stand-in for the TorneRel core ad SDK (not served): the kinds of feed ad.
package com.tornerel.ads.core.api.ad.feedlist;

public enum FeedType {
    LARGE_IMAGE, GROUP_IMAGE, VIDEO
}
