package com.tornerel.ads.exchange.inner.webview;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The ad WebViews on screen, held weakly so a closed ad's view can go.
 */
public class WebViewRegistry {
    /**
     * Weak keys let a view be collected once nothing else holds it. The map is synchronized for
     * calls from several threads.
     */
    private static final Map<WebView, Boolean> views = Collections.synchronizedMap(new WeakHashMap<WebView, Boolean>());

    /**
     * Takes the view off any parent it was left in, so that a new screen can add it.
     */
    public static void register(WebView webView) {
        // A view with no parent, or with a parent that is not a ViewGroup, is only recorded.
        if (webView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) webView.getParent()).removeView(webView);
        }
        views.put(webView, Boolean.TRUE);
    }
}
