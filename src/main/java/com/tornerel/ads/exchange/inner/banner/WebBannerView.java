/*
 * Wraps an HTML ad response in an AdWebView banner. loadAd reports onAdLoaded right after passing
 * the HTML to loadHtml, without waiting for the page to render, forwards web view clicks to
 * adListener, and registers impression tracking that only calls onAdShown, firing no tracking
 * URLs.
 */
package com.tornerel.ads.exchange.inner.banner;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.tornerel.ads.exchange.ImpressionListener;
import com.tornerel.ads.exchange.inner.ImpressionTracker;
import com.tornerel.ads.exchange.inner.webview.AdWebView;

public class WebBannerView extends AdView {

    private AdWebView webView;
    private ImpressionTracker impressionTracker;

    public WebBannerView(Context context) {
        super(context);
    }

    @Override
    public View loadAd(String adResponse) {
        webView = new AdWebView(getContext(), null);
        webView.loadHtml(adResponse);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        trackImpression();
        webView.setAdClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        });
        return webView;
    }

    private void trackImpression() {
        // Created once per view and reused if trackImpression runs again.
        if (impressionTracker == null) {
            impressionTracker = new ImpressionTracker(getContext());
        }
        impressionTracker.track(webView, new ImpressionListener() {
            @Override public void onImpression(boolean impressionViable) {
                if (impressionViable) {
                    if (adListener != null) {
                        adListener.onAdShown();
                    }
                }
            }

            @Override public void onHide() {
            }
        });
    }
}
