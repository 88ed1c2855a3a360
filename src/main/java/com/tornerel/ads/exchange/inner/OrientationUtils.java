/*
 * Applies the Android orientation value stored in the given Orientation to the activity.
 */
package com.tornerel.ads.exchange.inner;

import android.app.Activity;

public class OrientationUtils {
    public static void setOrientation(Activity activity, Orientation orientation) {
        activity.setRequestedOrientation(orientation.requestedOrientation);
    }
}
