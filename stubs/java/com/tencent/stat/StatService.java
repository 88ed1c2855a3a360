package com.tencent.stat;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Properties;

/**
 * Stand-in for Tencent MTA's StatService (not served by any registry): events are not sent
 * anywhere; with StatConfig's debug flag on they are logged.
 */
public class StatService {

    public static void registerActivityLifecycleCallbacks(Application application) {
        log("registered " + application.getPackageName());
    }

    public static void trackCustomEvent(Context context, String eventId, String... args) {
        log(eventId + " " + Arrays.toString(args));
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        log(eventId + " " + properties);
    }

    public static void log(String message) {
        if (StatConfig.debugEnable) {
            Log.d("MTA", message);
        }
    }
}
