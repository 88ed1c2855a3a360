/*
 * Maps the active network reported by ConnectivityManager onto a numeric connection code. No
 * network, a network not yet connected, an unlisted type, or any exception all give 0.
 */
package com.tornerel.ads.exchange.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionInfo {
    /**
     * OpenRTB connection type: 0 unknown, 1 ethernet, 2 wifi, 3 cellular.
     */
    public static int getConnectionType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // A network that exists but is still connecting counts as unknown, not as its type.
            if (info == null || !info.isConnected()) {
                return 0;
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_ETHERNET:
                    return 1;
                case ConnectivityManager.TYPE_WIFI:
                    return 2;
                case ConnectivityManager.TYPE_MOBILE:
                    return 3;
                // Other types, such as Bluetooth or VPN, are not mapped and report 0.
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
