/*
 * Tells whether a package is installed by asking the PackageManager for its info. It answers false
 * for an empty name or for any failed lookup.
 */
package com.tornerel.ads.exchange.util;

import android.content.Context;
import android.text.TextUtils;

public class AppInstallChecker {
    public static boolean isInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // A package that is not installed throws NameNotFoundException, which the catch below
            // turns into false.
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
