// Stand-in for the TorneRel core ad SDK (not served): the ad networks it mediates.
package com.tornerel.ads.core.api.model;

public enum Network {
    TOUTIAO(1),
    BAIDU(2);

    private final int mNetworkId;

    Network(int networkId) {
        mNetworkId = networkId;
    }

    public int getNetworkId() {
        return mNetworkId;
    }
}
