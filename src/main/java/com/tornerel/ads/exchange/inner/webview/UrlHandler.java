/*
 * Picks the first action in the configured set whose test accepts the URI, then fires an
 * ACTION_VIEW intent in a new task. Every action opens the URL the same way; the choice only
 * decides whether to try and what gets reported. The listener hears success after startActivity
 * returns and failure otherwise.
 */
package com.tornerel.ads.exchange.inner.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.EnumSet;

/**
 * Opens an ad's URL with the first supported action that fits it (app market, browser, deep
 * link) and tells the listener whether an app took it.
 */
public class UrlHandler {
    /**
     * NOOP is left out, so a URL that no action accepts ends with NOOP reported as failed.
     */
    public static final EnumSet<UrlAction> DEFAULT_ACTIONS = EnumSet.of(
            UrlAction.OPEN_APP_MARKET, UrlAction.OPEN_BROWSER, UrlAction.FOLLOW_DEEP_LINK);

    public interface UrlHandlingListener {
        void urlHandlingSucceeded(@NonNull String url, @NonNull UrlAction urlAction);

        void urlHandlingFailed(@NonNull String url, @NonNull UrlAction urlAction);
    }

    private final EnumSet<UrlAction> actions;
    private final UrlHandlingListener listener;

    private UrlHandler(EnumSet<UrlAction> actions, UrlHandlingListener listener) {
        this.actions = actions;
        this.listener = listener;
    }

    public void handleUrl(Context context, String url) {
        UrlAction action = UrlAction.NOOP;
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            // EnumSet iterates in declaration order, so the market action beats the browser for an
            // https play.google.com link.
            for (UrlAction candidate : actions) {
                if (candidate.shouldTryHandlingUrl(uri)) {
                    action = candidate;
                    break;
                }
            }
            if (action != UrlAction.NOOP) {
                try {
                    // ActivityNotFoundException, thrown when no app handles the URI, lands in the
                    // catch and becomes a failure.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    if (listener != null) {
                        listener.urlHandlingSucceeded(url, action);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (listener != null) {
            // A null URL is reported as an empty string to keep the listener's non-null contract.
            listener.urlHandlingFailed(url == null ? "" : url, action);
        }
    }

    public static class UrlHandlerBuilder {
        /**
         * Without withSupportedActions the shared default set is used, handed over as is rather
         * than copied.
         */
        private EnumSet<UrlAction> actions = DEFAULT_ACTIONS;
        private UrlHandlingListener listener;

        public UrlHandlerBuilder withSupportedActions(EnumSet<UrlAction> actions) {
            this.actions = actions;
            return this;
        }

        public UrlHandlerBuilder withListener(UrlHandlingListener listener) {
            this.listener = listener;
            return this;
        }

        public UrlHandler build() {
            return new UrlHandler(actions, listener);
        }
    }
}
