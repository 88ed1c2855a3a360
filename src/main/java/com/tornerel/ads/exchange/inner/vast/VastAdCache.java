package com.tornerel.ads.exchange.inner.vast;

import com.tornerel.ads.exchange.inner.vast.model.VastAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Parsed video ads by the creative (VAST string or creative body) they came from.
 */
public class VastAdCache {
    private static final VastAdCache instance = new VastAdCache();
    /**
     * Keyed by the full creative string. The same string overwrites an entry, and nothing here
     * removes one, so entries last as long as the process.
     */
    private final Map<String, VastAd> ads = new HashMap<>();

    public static VastAdCache getInstance() {
        return instance;
    }

    public synchronized void put(String key, VastAd ad) {
        ads.put(key, ad);
    }

    public synchronized VastAd get(String key) {
        return ads.get(key);
    }
}
