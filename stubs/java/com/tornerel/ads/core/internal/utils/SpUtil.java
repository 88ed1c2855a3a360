// Stand-in for the TorneRel core ad SDK's preferences (not served): the SDK's own
// SharedPreferences file, opened with the context given to TorneRelAds.initialize.
package com.tornerel.ads.core.internal.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private static final SpUtil DEFAULT = new SpUtil();
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static SpUtil getDefault() {
        return DEFAULT;
    }

    private SharedPreferences prefs() {
        return sContext.getSharedPreferences("tornerel_ads", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return sContext == null ? def : prefs().getString(key, def);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
