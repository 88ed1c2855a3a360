package app.resources.ads.core.internal.config;

/**
 * An ad unit of the mediation: its id and name, the prefix of its kind, and how its line items
 * take turns.
 */
public class AdUnitConfig {
    public enum ShuffleMode {
        /** A line item loads as soon as its header bid comes in. */
        SHUFFLE,
        /** Line items load in their order. */
        ORDER
    }

    private final String mAdUnitPrefix;
    private final String mId;
    private final String mName;
    private final ShuffleMode mShuffleMode;

    /**
     * Values are kept as given, with no null checks; every field is final, so a config never
     * changes after creation.
     */
    public AdUnitConfig(String adUnitPrefix, String id, String name, ShuffleMode shuffleMode) {
        mAdUnitPrefix = adUnitPrefix;
        mId = id;
        mName = name;
        mShuffleMode = shuffleMode;
    }

    public String getAdUnitPrefix() {
        return mAdUnitPrefix;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public ShuffleMode getShuffleMode() {
        return mShuffleMode;
    }
}
