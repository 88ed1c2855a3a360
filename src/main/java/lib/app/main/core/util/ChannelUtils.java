/*
 * Resolves the channel once and keeps it in a static field; getChannel fills it on the first call.
 */
package lib.app.main.core.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import e.B.b.ui.AppInitializer;

/** The distribution channel: the manifest's UMENG_CHANNEL meta-data, else "official". */
public class ChannelUtils {
    public static String channel;

    public static void init() {
        channel = "official";
        // If the package lookup fails, the "official" default set just above stays in place.
        try {
            ApplicationInfo info = AppInitializer.getContext().getPackageManager().getApplicationInfo(
                    AppInitializer.getContext().getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                channel = info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    public static String getChannel() {
        // The field is null only before the first init, because init always assigns a non-null
        // value.
        if (channel == null) {
            init();
        }
        return channel;
    }
}
