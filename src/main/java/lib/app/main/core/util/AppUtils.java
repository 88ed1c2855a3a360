/*
 * Reads the application's display label through the package manager and returns it as a plain
 * string.
 */
package lib.app.main.core.util;

import android.content.Context;

public class AppUtils {

    /** The application's label. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
