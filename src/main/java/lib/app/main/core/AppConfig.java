package lib.app.main.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.novel.qing.free.bang.R;

import e.B.b.ui.AppInitializer;

/**
 * The build's settings (res/values/strings_app.xml): the ad unit set, the AppsFlyer out-of-store
 * channel, the GDT action ids and the account key of the push and remote-config SDKs.
 */
public class AppConfig {
    /**
     * This one is static, unlike the fields below, which live on the shared config instance.
     */
    public static String accountKey;
    public static AppConfig config = new AppConfig();

    public String adUnitTag;
    public String outOfStoreChannel;
    public String gdtAppId;
    public String gdtPosId;
    public boolean gdtEnabled;

    /** Runs first in App.onCreate: it also hands the context to the core helpers (SpUtils). */
    public static void init(Context context) {
        // This runs first so AppInitializer's context is set before anything, SpUtils included,
        // touches preferences.
        AppInitializer.init((Application) context.getApplicationContext());
        Resources res = context.getResources();
        // These values are read once from resources and kept for the whole run.
        accountKey = res.getString(R.string.account_key);
        config.adUnitTag = res.getString(R.string.ad_unit_tag);
        config.outOfStoreChannel = res.getString(R.string.out_of_store_channel);
        config.gdtAppId = res.getString(R.string.gdt_app_id);
        config.gdtPosId = res.getString(R.string.gdt_pos_id);
        config.gdtEnabled = res.getBoolean(R.bool.gdt_enabled);
    }

    public static AppConfig getConfig() {
        return config;
    }
}
