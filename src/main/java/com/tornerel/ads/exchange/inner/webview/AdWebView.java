package com.tornerel.ads.exchange.inner.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView for HTML creatives. Once the creative has loaded (or is marked loaded when shown), a
 * page it opens counts as a click: it goes to the click listener and opens outside the ad.
 */
public class AdWebView extends WebView {
    private OnClickListener adClickListener;
    private boolean loaded;

    public AdWebView(Context context) {
        this(context, null);
    }

    public AdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Until the loaded flag is set, navigation, including the creative's own loads and
                // redirects, stays in the WebView.
                if (!loaded) {
                    return false;
                }
                // Opened outside with the default actions. Returning true stops the WebView itself
                // from navigating.
                new UrlHandler.UrlHandlerBuilder().build().handleUrl(getContext(), url);
                if (adClickListener != null) {
                    adClickListener.onClick(AdWebView.this);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Any finished page sets the flag, and nothing here resets it.
                loaded = true;
            }
        });
    }

    public void loadHtml(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public void setAdClickListener(View.OnClickListener listener) {
        this.adClickListener = listener;
    }

    /**
     * Lets a caller turn click handling on before onPageFinished, for instance when the ad is
     * shown.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
