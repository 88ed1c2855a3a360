// Stand-in for the TorneRel core ad SDK (not served): the SDK's wrapper of a network's feed
// adapter, which owns the feeds the adapter makes.
package com.tornerel.ads.core.custom;

public class CustomFeedList<T> {
}
