/*
 * Adds to AdWebView a slot for an AdShownListener, which HtmlInterstitialAd fills in before
 * caching the view and InterstitialActivity reads back to report display and closing.
 */
package com.tornerel.ads.exchange.inner.interstitial.html;

import android.content.Context;

import com.tornerel.ads.exchange.inner.webview.AdWebView;

public class HtmlInterstitialWebView extends AdWebView {

    public AdShownListener adShownListener;

    public HtmlInterstitialWebView(Context context) {
        super(context);
    }

    public AdShownListener getAdShownListener() {
        return adShownListener;
    }

    public void setAdShownListener(AdShownListener adShownListener) {
        this.adShownListener = adShownListener;
    }

    public interface AdShownListener {
        void onShown();

        void onClosed();
    }
}
