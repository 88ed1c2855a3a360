/*
 * Writes a debug-level log line under the given tag. String.valueOf turns a null message into
 * "null".
 */
package com.tornerel.ads.exchange.util;

import android.util.Log;

public class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
