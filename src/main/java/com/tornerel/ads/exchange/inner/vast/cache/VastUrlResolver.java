package com.tornerel.ads.exchange.inner.vast.cache;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Where a video URL was cached on disk.
 */
public class VastUrlResolver {
    /**
     * Held in memory only, so after a process restart every URL looks uncached again. Guarded by
     * the class lock.
     */
    private static final Map<String, String> paths = new HashMap<>();

    public static synchronized void put(String url, String path) {
        paths.put(url, path);
    }

    /**
     * The local path of the cached file, or "" when the URL is not cached (or the file is gone).
     */
    public static synchronized String getCachedPath(String url) {
        String path = paths.get(url);
        // Checking the file means an entry whose file was deleted reads as "".
        return path != null && new File(path).isFile() ? path : "";
    }
}
