/*
 * Thin wrappers that write a message at debug, error or info level under a tag.
 */
package app.util;

import android.util.Log;

/**
 * The app's log calls.
 */
public class Logger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
