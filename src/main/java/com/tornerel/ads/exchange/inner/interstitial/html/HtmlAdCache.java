package com.tornerel.ads.exchange.inner.interstitial.html;

import java.util.HashMap;
import java.util.Map;

/**
 * Loaded interstitial WebViews by their HTML, so the activity that shows one can find it.
 */
public class HtmlAdCache {
    private static final HtmlAdCache instance = new HtmlAdCache();
    /**
     * Keyed by the full HTML string. A second ad with the same HTML replaces the first, and this
     * class never removes entries.
     */
    private final Map<String, HtmlInterstitialWebView> views = new HashMap<>();

    public static HtmlAdCache getInstance() {
        return instance;
    }

    public synchronized void put(String html, HtmlInterstitialWebView webView) {
        views.put(html, webView);
    }

    public synchronized HtmlInterstitialWebView get(String html) {
        return views.get(html);
    }
}
