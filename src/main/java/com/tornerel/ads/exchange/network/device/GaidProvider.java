/*
 * Returns the advertising id from GaidClient and keeps it in a static field. A null context or any
 * exception gives "NONE", and the exception case is cached.
 */
package com.tornerel.ads.exchange.network.device;

import android.content.Context;

public class GaidProvider {
    public static String cachedGaid;

    public static String getGaid(Context context) {
        if (context == null) {
            return "NONE";
        }
        if (cachedGaid == null) {
            // Set before the lookup. If getId returns null, the assignment below stores null again
            // and the next call retries.
            cachedGaid = "NONE";
            try {
                return cachedGaid = GaidClient.getInfo(context).getId();
            } catch (Exception e) {
                return cachedGaid = "NONE";
            }
        } else {
            return cachedGaid;
        }
    }
}
