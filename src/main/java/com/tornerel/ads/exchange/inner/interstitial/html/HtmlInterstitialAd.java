/*
 * Drives one HTML interstitial from bid request to display: load() flags the ad as loading and
 * builds a bid URL, and sendRequest posts it and reads the "html_string" field of the JSON reply.
 * loadHtml then builds an HtmlInterstitialWebView on the main thread, caches it in HtmlAdCache
 * keyed by that HTML text and marks the ad ready. show() starts InterstitialActivity with the same
 * HTML, and the activity uses it to take the cached view back out. The loading, ready and
 * destroyed flags gate reentry, and every listener callback goes through a notify method that
 * posts to the main-thread handler.
 */
package com.tornerel.ads.exchange.inner.interstitial.html;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.tornerel.ads.exchange.ExchangeAdError;
import com.tornerel.ads.exchange.ExchangeAdListener;
import com.tornerel.ads.exchange.bid.BidRequestHelper;
import com.tornerel.ads.exchange.http.AdHttpClient;
import com.tornerel.ads.exchange.util.Logger;
import com.tornerel.ads.exchange.inner.Orientation;
import com.tornerel.ads.exchange.network.HttpErrorConverter;

import org.json.JSONObject;

public class HtmlInterstitialAd {

    public final String TAG = "HtmlInterstitialAd";

    public Context context;
    public Handler handler;

    /**
     * Response HTML, which is also the HtmlAdCache key, so show() must pass this exact string for
     * InterstitialActivity to find the cached WebView.
     */
    public String html;
    public ExchangeAdListener adListener;
    public float bidFloor;
    /**
     * Set by load() and cleared when the bid request's callback finishes or building the request
     * throws, so a second load() cannot start a parallel request.
     */
    public boolean loading;
    public boolean destroyed;
    /**
     * Set once the WebView has been built and cached, and cleared when the shown activity is
     * destroyed, after which load() may run again.
     */
    public boolean ready;

    public HtmlInterstitialAd(Context context) {
        // Keeps the application context so the ad holds no Activity. InterstitialActivity.start
        // adds FLAG_ACTIVITY_NEW_TASK, which a start from a non-Activity context needs.
        this.context = context.getApplicationContext();
        this.bidFloor = 0.05f;
        // Main-looper handler: WebView creation and all listener callbacks are posted here, so
        // they run on the UI thread whichever thread calls in.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void load() {
        // Ignored while a request is in flight, while an ad is ready or after destroy(), so a
        // ready ad must be shown and closed before another load.
        if (loading || ready || destroyed) {
            return;
        }

        loading = true;
        ready = false;

        requestAd();
    }

    public void setBidFloor(float bidFloor) {
        // 默认底价0.05
        this.bidFloor = bidFloor;
    }

    public void setAdListener(ExchangeAdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        // Without ready, show() returns silently and no listener is told.
        if (ready) {
            InterstitialActivity.start(context, html, Orientation.UNDEFINED);
        }
    }

    public void destroy() {
        // Only sets the flag. Later load() and loadHtml() calls return early, but a request
        // already sent still completes, and its failure path still notifies the listener.
        destroyed = true;
    }

    /* ------------------------------------------加载html------------------------------------------- */

    public void loadHtml(final String html) {
        // Also callable directly with HTML, which skips the request; it neither checks nor sets
        // loading.
        if (ready || destroyed) {
            return;
        }

        this.html = html;
        // ready stays false until the posted runnable below has run, so isReady() is false in
        // between.
        this.ready = false;

        handler.post(new Runnable() {
            @Override
            public void run() {
                Logger.log(TAG, "create WebView");
                HtmlInterstitialWebView htmlInterstitialWebView =
                        new HtmlInterstitialWebView(context);
                htmlInterstitialWebView.setAdClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        forwardClicked(HtmlInterstitialAd.this);
                        Logger.log(TAG, "onClick");
                    }
                });
                htmlInterstitialWebView.setAdShownListener(new HtmlInterstitialWebView.AdShownListener() {
                    @Override
                    public void onShown() {
                        forwardShown(HtmlInterstitialAd.this);
                        Logger.log(TAG, "onShown");
                    }

                    @Override
                    public void onClosed() {
                        // Clearing ready when the activity closes is what lets this same object
                        // load() again.
                        setReady(HtmlInterstitialAd.this, false);
                        forwardClosed(HtmlInterstitialAd.this);
                        Logger.log(TAG, "onClose");
                    }
                });

                // Caching before loading lets InterstitialActivity find this instance by the HTML
                // string alone.
                HtmlAdCache.getInstance().put(html, htmlInterstitialWebView);
                htmlInterstitialWebView.loadHtml(html);

                // ready and onAdLoaded follow the loadHtml call at once, with no page-load
                // callback awaited.
                setReady(HtmlInterstitialAd.this, true);

                forwardLoaded(HtmlInterstitialAd.this);
            }
        });
    }

    /* ------------------------------------------发起请求------------------------------------------- */

    private void requestAd() {
        try {
            // The request asks for a 320x480 slot, using the bid floor (0.05 unless setBidFloor()
            // was called).
            String url = BidRequestHelper.buildUrl(context, 320, 480, bidFloor);
            Logger.log(TAG, "request is " + url);
            sendRequest(url);
        } catch (Exception | Error e) {
            e.printStackTrace();
            loading = false;
            notifyAdFailed(ExchangeAdError.internalError("RequestImpl Exception"));
        }
    }

    private void sendRequest(String url) {
        AdHttpClient.post(url, BidRequestHelper.getHeaders(), null, new AdHttpClient.ExchangeRequestCallback() {
            @Override
            public void onFail(int code) {
                setLoading(HtmlInterstitialAd.this, false);
                // The HTTP status is mapped to an ExchangeAdError; loading is reset first so the
                // listener may call load() again.
                forwardFailed(HtmlInterstitialAd.this, HttpErrorConverter.toAdError(code));
            }

            @Override
            public void onSuccess(String htmlBody) {
                try {
                    // The body must be a JSON object; a parse failure falls into the catch below
                    // and is reported as an internal error.
                    JSONObject jsonObject = new JSONObject(htmlBody);

                    // 1. 解析
                    String htmlString = jsonObject.optString("html_string");

                    setHtml(HtmlInterstitialAd.this, htmlString);

                    // 2. 不为空
                    if (!TextUtils.isEmpty(getHtml(HtmlInterstitialAd.this))) {
                        loadHtml(getHtml(HtmlInterstitialAd.this));
                    } else {
                        // 3. 为空
                        forwardFailed(HtmlInterstitialAd.this, HttpErrorConverter.toAdError(204));
                    }

                } catch (Exception | Error e) {
                    e.printStackTrace();
                    forwardFailed(HtmlInterstitialAd.this,
                            ExchangeAdError.internalError("Parse Http Result Exception"));
                }

                // Runs after every outcome, including when loadHtml has only posted its work, so
                // loading and ready can both be false for a moment.
                setLoading(HtmlInterstitialAd.this, false);
            }
        });
    }

    /* -----------------------------------------通知监听器------------------------------------------ */

    private void notifyAdFailed(final ExchangeAdError error) {
        // With no listener set the event is dropped, not queued; a listener set later never sees
        // earlier events.
        if (adListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adListener.onAdFailedToLoad(error);
                }
            });
        }
    }

    private void notifyAdShown() {
        if (adListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adListener.onAdShown();
                }
            });
        }
    }

    private void notifyAdLoaded() {
        if (adListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adListener.onAdLoaded();
                }
            });
        }
    }

    private void notifyAdClicked() {
        if (adListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adListener.onAdClicked();
                }
            });
        }
    }

    private void notifyAdClosed() {
        if (adListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adListener.onAdClosed();
                }
            });
        }
    }

    /* --------------------------------------以下为代理外部类方法------------------------------------------ */

    public static boolean setLoading(HtmlInterstitialAd ad, boolean flag) {
        // These static helpers let the anonymous callbacks reach instance state through an
        // explicit reference; each setter returns the value it assigned.
        return ad.loading = flag;
    }

    public static String setHtml(HtmlInterstitialAd ad, String htmlString) {
        ad.html = htmlString;
        return htmlString;
    }

    public static ExchangeAdListener getAdListener(HtmlInterstitialAd ad) {
        return ad.adListener;
    }

    public static void forwardFailed(HtmlInterstitialAd ad, ExchangeAdError error) {
        ad.notifyAdFailed(error);
    }

    public static boolean setReady(HtmlInterstitialAd ad, boolean ready) {
        return ad.ready = ready;
    }

    public static String getHtml(HtmlInterstitialAd ad) {
        return ad.html;
    }

    public static Context getContext(HtmlInterstitialAd ad) {
        return ad.context;
    }

    public static void forwardLoaded(HtmlInterstitialAd ad) {
        ad.notifyAdLoaded();
    }

    public static void forwardClicked(HtmlInterstitialAd ad) {
        ad.notifyAdClicked();
    }

    public static void forwardShown(HtmlInterstitialAd ad) {
        ad.notifyAdShown();
    }

    public static void forwardClosed(HtmlInterstitialAd ad) {
        ad.notifyAdClosed();
    }
}
