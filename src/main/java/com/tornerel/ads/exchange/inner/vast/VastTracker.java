package com.tornerel.ads.exchange.inner.vast;

import android.content.Context;
import android.text.TextUtils;

import com.tornerel.ads.exchange.http.AdHttpClient;
import com.tornerel.ads.exchange.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fires tracking URLs as GET pings; the answers are not read.
 */
public class VastTracker {

    /**
     * Fires every non-empty URL in list order. The context is not used, the answers are ignored
     * and this method makes no retry.
     */
    public static void track(Context context, List<String> urls) {
        for (String url : getUrls(urls)) {
            Logger.log("VastTracker", "track " + url);
            AdHttpClient.get(url, null, null);
        }
    }

    /**
     * The non-empty URLs of a tracker list; a null list gives an empty one.
     */
    public static List<String> getUrls(List<String> trackers) {
        List<String> urls = new ArrayList<>();
        if (trackers != null) {
            for (String url : trackers) {
                if (!TextUtils.isEmpty(url)) {
                    urls.add(url);
                }
            }
        }
        return urls;
    }

    /**
     * The lookup uses the exact float key, so only fractions stored the same way (0.25f, 0.5f,
     * 0.75f) match; 0.3f gives an empty list.
     */
    public static List<String> getProgressUrls(Map<Float, List<String>> progressTrackers, float progress) {
        return getUrls(progressTrackers == null ? null : progressTrackers.get(progress));
    }
}
