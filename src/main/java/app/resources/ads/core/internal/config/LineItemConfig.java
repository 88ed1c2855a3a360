/*
 * Holds one line item's settings and gives it an identity. Equality covers every field, with the
 * ad unit compared by reference, while the hash uses only id, network and extras. getLineItemInfo
 * builds the "adUnitId/id" key that listeners receive. The constructor and copyFrom copy the
 * extras map, so later changes to the caller's map do not reach this item.
 */
package app.resources.ads.core.internal.config;

import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.model.Network;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * One line item of an ad unit: the network that serves it, its ids there (the server extras),
 * and whether it takes part in header bidding.
 */
public class LineItemConfig implements ILineItem {
    private String mId;
    private Network mNetwork;
    private int mNetworkType;
    private AdUnitConfig mAdUnitConfig;
    private boolean mHeaderBidding;
    private Map<String, String> mServerExtras = new HashMap<>();

    public LineItemConfig(String id, Network network, int networkType, AdUnitConfig adUnitConfig,
                          boolean headerBidding, Map<String, String> serverExtras) {
        mId = id;
        mNetwork = network;
        mNetworkType = networkType;
        mAdUnitConfig = adUnitConfig;
        mHeaderBidding = headerBidding;
        mServerExtras = new HashMap<>(serverExtras);
    }

    @Override
    public Map<String, String> getServerExtras() {
        // Returns the held map itself, so changes through it change this item's extras and
        // therefore its equality and hash.
        return mServerExtras;
    }

    public String getId() {
        return mId;
    }

    public Network getNetwork() {
        return mNetwork;
    }

    public int getNetworkType() {
        return mNetworkType;
    }

    public AdUnitConfig getAdUnitConfig() {
        return mAdUnitConfig;
    }

    public boolean isHeaderBidding() {
        return mHeaderBidding;
    }

    /** What errors are tagged with. */
    public Map<String, String> getLineItemParams() {
        return mServerExtras;
    }

    /** What the inner listeners hear a line item by. */
    public String getLineItemInfo() {
        // E.g. ad unit "u1" and id "7" give "u1/7". mAdUnitConfig must be non-null here.
        return mAdUnitConfig.getId() + "/" + mId;
    }

    public String getDescription() {
        // E.g. "u1/7 ", then the network's string form, then " header bidding " when it bids, then
        // the extras map, like {k=v}.
        return getLineItemInfo() + " " + mNetwork + (mHeaderBidding ? " header bidding " : " ") + mServerExtras;
    }

    public void copyFrom(LineItemConfig other) {
        mId = other.mId;
        mNetwork = other.mNetwork;
        mNetworkType = other.mNetworkType;
        mAdUnitConfig = other.mAdUnitConfig;
        mHeaderBidding = other.mHeaderBidding;
        // Fields are replaced in place, so every holder of this instance sees the other item's
        // values.
        mServerExtras = new HashMap<>(other.mServerExtras);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LineItemConfig)) {
            return false;
        }
        LineItemConfig other = (LineItemConfig) o;
        return Objects.equals(mId, other.mId) && mNetwork == other.mNetwork && mNetworkType == other.mNetworkType
                && mAdUnitConfig == other.mAdUnitConfig && mHeaderBidding == other.mHeaderBidding
                && mServerExtras.equals(other.mServerExtras);
    }

    @Override
    public int hashCode() {
        // Uses a subset of the fields that equals compares, so equal items always hash alike.
        return Objects.hash(mId, mNetwork, mServerExtras);
    }

    @Override
    public String toString() {
        return getDescription();
    }
}
