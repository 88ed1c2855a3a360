// Stand-in for Pangle's TTAdSdk (not served): its start and its manager. Pangle's ads come
// through the TorneRel core stand-in; nothing here asks for permissions.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = context -> {
    };

    /**
     * Does nothing here, unlike Pangle's.
     */
    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
