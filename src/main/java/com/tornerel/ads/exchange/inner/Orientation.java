package com.tornerel.ads.exchange.inner;

import android.content.pm.ActivityInfo;

/**
 * The screen orientation an interstitial asks for; UNDEFINED leaves it to the device.
 */
public enum Orientation {
    /**
     * The only value; it maps to SCREEN_ORIENTATION_UNSPECIFIED, so the activity follows the
     * device.
     */
    UNDEFINED(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

    final int requestedOrientation;

    Orientation(int requestedOrientation) {
        this.requestedOrientation = requestedOrientation;
    }
}
