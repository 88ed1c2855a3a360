/*
 * Reports whether the device has a connected active network, using the context from
 * AppInitializer.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import e.B.b.ui.AppInitializer;

public class NetworkUtil {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppInitializer.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, and the result is false.
        return info != null && info.isConnected();
    }
}
