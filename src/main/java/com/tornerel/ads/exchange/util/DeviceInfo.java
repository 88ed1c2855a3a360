/*
 * Reads screen width, height and density from the context's display metrics, and uses the density
 * to convert dp to pixels.
 */
package com.tornerel.ads.exchange.util;

import android.content.Context;

public class DeviceInfo {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 15 dp at density 1.5 is 22.5, which rounds to 23.
        return Math.round(dp * getScreenDensity(context));
    }
}
