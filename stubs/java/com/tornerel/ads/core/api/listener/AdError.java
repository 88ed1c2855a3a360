// Stand-in for the TorneRel core ad SDK (not served): an ad error, with the details that the
// mediation code appends.
package com.tornerel.ads.core.api.listener;

import com.tornerel.ads.core.api.model.Network;

public class AdError {
    private final String mName;
    private final StringBuilder mMessage = new StringBuilder();
    private Network mNetwork;
    private String mAdUnitId;
    private String mAdUnitName;
    private Object mLineItemParams;

    private AdError(String name) {
        mName = name;
    }

    public static AdError INTERNAL_ERROR() {
        return new AdError("INTERNAL_ERROR");
    }

    public static AdError INVALID_REQUEST() {
        return new AdError("INVALID_REQUEST");
    }

    public static AdError TIMEOUT() {
        return new AdError("TIMEOUT");
    }

    public AdError appendError(String error) {
        mMessage.append(mMessage.length() > 0 ? "; " : "").append(error);
        return this;
    }

    public AdError innerNetwork(Network network) {
        mNetwork = network;
        return this;
    }

    public AdError innerAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
        return this;
    }

    public AdError innerAdUnitName(String adUnitName) {
        mAdUnitName = adUnitName;
        return this;
    }

    public AdError innerLineItemParams(Object lineItemParams) {
        mLineItemParams = lineItemParams;
        return this;
    }

    @Override
    public String toString() {
        return "AdError{" + mName + ": " + mMessage + ", network=" + mNetwork + ", adUnitId=" + mAdUnitId
                + ", adUnitName=" + mAdUnitName + ", lineItemParams=" + mLineItemParams + "}";
    }
}
