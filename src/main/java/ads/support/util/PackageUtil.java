package ads.support.util;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageUtil {
    /** The app's own package info; null when it cannot be read. */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 read only the basic package info.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
