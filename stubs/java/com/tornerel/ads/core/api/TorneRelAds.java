// Stand-in for the TorneRel core ad SDK (not served): its start. No consent or log setting
// matters here: the stand-in sends nothing and logs through android.util.Log.
package com.tornerel.ads.core.api;

import android.content.Context;

import com.tornerel.ads.core.internal.utils.SpUtil;

public class TorneRelAds {
    private static final TorneRelAds DEFAULT = new TorneRelAds();
    private String mAppId = "";

    public static TorneRelAds getDefault() {
        return DEFAULT;
    }

    public void initialize(Context context, TorneRelAdsConfiguration configuration) {
        mAppId = configuration.mAppId;
        SpUtil.init(context);
    }

    public void setGdprConsent(boolean consent) {
    }

    public void setLogEnable(boolean enable) {
    }

    public String getAppId() {
        return mAppId;
    }

    public int getVersionCode() {
        return 1;
    }
}
