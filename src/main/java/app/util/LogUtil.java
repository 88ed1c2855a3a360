/*
 * Writes debug-level log lines, under the tag "LogUtil" when no tag is given.
 */
package app.util;

import android.util.Log;

public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String msg) {
        Log.d("LogUtil", msg);
    }
}
