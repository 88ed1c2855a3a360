// Stand-in for the TorneRel core ad SDK (not served): per-network settings for its adapters,
// one object per class.
package com.tornerel.ads.core.api.ad.networkconfig;

import java.util.HashMap;
import java.util.Map;

public class NetworkConfigs {
    private final Map<Class<?>, Object> mConfigs = new HashMap<>();

    public static Builder Builder() {
        return new Builder();
    }

    public <C> C getNetworkConfig(Class<C> cClass) {
        return cClass.cast(mConfigs.get(cClass));
    }

    public <C> C getNetworkConfigOrGlobal(Class<C> cClass) {
        C config = getNetworkConfig(cClass);
        return config != null ? config : getGlobalNetworkConfig(cClass);
    }

    /** The app sets no global network configs. */
    public static <C> C getGlobalNetworkConfig(Class<C> cClass) {
        return null;
    }

    public static class Builder {
        private final NetworkConfigs mNetworkConfigs = new NetworkConfigs();

        public Builder addConfig(Object config) {
            mNetworkConfigs.mConfigs.put(config.getClass(), config);
            return this;
        }

        public NetworkConfigs build() {
            return mNetworkConfigs;
        }
    }
}
