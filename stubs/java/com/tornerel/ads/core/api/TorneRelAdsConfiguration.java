// Stand-in for the TorneRel core ad SDK (not served): its start settings.
package com.tornerel.ads.core.api;

import android.content.Context;

public class TorneRelAdsConfiguration {
    final String mAppId;

    private TorneRelAdsConfiguration(String appId) {
        mAppId = appId;
    }

    public static class Builder {
        private String mAppId;

        public Builder(Context context) {
        }

        public Builder appId(String appId) {
            mAppId = appId;
            return this;
        }

        public TorneRelAdsConfiguration build() {
            return new TorneRelAdsConfiguration(mAppId);
        }
    }
}
