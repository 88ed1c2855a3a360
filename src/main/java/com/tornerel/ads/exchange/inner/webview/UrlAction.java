/*
 * Each constant decides from the parsed URI alone whether it applies. UrlHandler tries them in the
 * iteration order of its EnumSet, which is declaration order.
 */
package com.tornerel.ads.exchange.inner.webview;

import android.net.Uri;

/**
 * The ways UrlHandler can open a URL, tried in this order.
 */
public enum UrlAction {
    OPEN_APP_MARKET {
        @Override
        boolean shouldTryHandlingUrl(Uri uri) {
            // play.google.com web links go to the market action too, matched by host whatever the
            // scheme.
            return "market".equals(uri.getScheme()) || "play.google.com".equals(uri.getHost());
        }
    },
    OPEN_BROWSER {
        @Override
        boolean shouldTryHandlingUrl(Uri uri) {
            return "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
        }
    },
    FOLLOW_DEEP_LINK {
        @Override
        boolean shouldTryHandlingUrl(Uri uri) {
            String scheme = uri.getScheme();
            // Any other non-null scheme counts as a deep link, except about and javascript.
            return scheme != null && !"about".equals(scheme) && !"javascript".equals(scheme);
        }
    },
    NOOP {
        @Override
        boolean shouldTryHandlingUrl(Uri uri) {
            return false;
        }
    };

    abstract boolean shouldTryHandlingUrl(Uri uri);
}
