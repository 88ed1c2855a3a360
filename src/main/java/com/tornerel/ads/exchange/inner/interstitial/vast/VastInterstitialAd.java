/*
 * Requests, parses and caches one VAST video ad, then launches it full screen. load() posts a
 * video bid request and takes the first bid of the first seat. When that bid's creative type is
 * vast, its content goes to loadVast(). loadVast() parses the XML, stores the result in
 * VastAdCache under the XML string and downloads the video. Only after the download succeeds is
 * the ad marked ready and onAdLoaded called. show() uses up the ready state and starts
 * VastInterstitialActivity with that same string as the cache key. Failures reach the listener
 * through the main-thread handler.
 */
package com.tornerel.ads.exchange.inner.interstitial.vast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tornerel.ads.exchange.DspMob;
import com.tornerel.ads.exchange.ExchangeAdError;
import com.tornerel.ads.exchange.ExchangeAdListener;
import com.tornerel.ads.exchange.bid.BidRequestFactory;
import com.tornerel.ads.exchange.bid.BidRequestHelper;
import com.tornerel.ads.exchange.bid.response.BidResponse;
import com.tornerel.ads.exchange.bid.response.model.AdItem;
import com.tornerel.ads.exchange.http.AdHttpClient;
import com.tornerel.ads.exchange.inner.vast.VastAdCache;
import com.tornerel.ads.exchange.inner.vast.download.VastDownloader;
import com.tornerel.ads.exchange.inner.vast.model.VastAd;
import com.tornerel.ads.exchange.inner.vast.parser.VastAdBuilder;
import com.tornerel.ads.exchange.network.HttpErrorConverter;
import com.tornerel.ads.exchange.network.ResponseParser;

import org.json.JSONObject;

/**
 * A VAST video interstitial, the video counterpart of HtmlInterstitialAd: load() asks for a video
 * impression, loadVast() takes a VAST document; it is ready once the video file is cached, and one
 * load serves one show.
 */
public class VastInterstitialAd {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExchangeAdListener adListener;
    /**
     * Bid floor sent with the request when setBidFloor is never called.
     */
    private float bidFloor = 0.05f;
    private String vast;
    /**
     * loading guards only the HTTP request, and ready means a cached video is waiting for show().
     * destroyed stops new loads and turns loadVast into a no-op.
     */
    private boolean loading;
    private boolean ready;
    private boolean destroyed;

    public VastInterstitialAd(Context context) {
        // Only the application context is kept, so the ad holds no activity; this is also why the
        // show intent needs a new task.
        this.context = context.getApplicationContext();
    }

    public void setBidFloor(float bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setAdListener(ExchangeAdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void destroy() {
        destroyed = true;
    }

    public void load() {
        // A call made while a request is in flight, after a load has succeeded but before show, or
        // after destroy returns with no callback.
        if (loading || ready || destroyed) {
            return;
        }
        loading = true;
        AdHttpClient.post(BidRequestHelper.getBidUrl(), BidRequestHelper.getHeaders(),
                BidRequestFactory.buildVideoRequest(context, DspMob.getTagId(), DspMob.getAdUnitId(), bidFloor),
                new AdHttpClient.ExchangeRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        loading = false;
                        try {
                            // Malformed JSON throws here and ends in the catch below, which
                            // reports it as an internal parse error.
                            AdItem item = BidResponse.parse(new JSONObject(result)).getSeatBid(0).getBid(0);
                            if ("vast".equals(ResponseParser.parseCrtype(item.getAdm()))) {
                                loadVast(item.getContent());
                            } else {
                                // A bid whose creative is not VAST is reported the same way as an
                                // HTTP 204 no-fill.
                                notifyFailed(HttpErrorConverter.toAdError(204));
                            }
                        } catch (Exception e) {
                            notifyFailed(ExchangeAdError.internalError("Parse Http Result Exception"));
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        loading = false;
                        notifyFailed(HttpErrorConverter.toAdError(code));
                    }
                });
    }

    /**
     * Can be called directly with a VAST document, skipping the bid request; it checks ready and
     * destroyed but not loading.
     */
    public void loadVast(final String vastXml) {
        if (ready || destroyed) {
            return;
        }
        VastAd vastAd = VastAdBuilder.build(context, vastXml);
        if (vastAd == null) {
            notifyFailed(ExchangeAdError.invalidRequest("Bad VAST"));
            return;
        }
        // The cache entry is written before the download so the activity can find it by the XML
        // string, and it stays even if the download fails.
        VastAdCache.getInstance().put(vastXml, vastAd);
        VastDownloader.download(context, vastAd.getVideoUrl(), new VastDownloader.VideoCacheCallback() {
            @Override
            public void onComplete(boolean isSuccess) {
                if (!isSuccess) {
                    notifyFailed(ExchangeAdError.internalError("Video Download Failed"));
                    return;
                }
                // vast is set only on success, so show() passes the key that was cached for this
                // load.
                vast = vastXml;
                ready = true;
                // onAdLoaded runs on the main thread because VastDownloader posts its callback
                // there.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void show() {
        if (!ready) {
            return;
        }
        // Clearing ready first makes show one-shot: a second show() does nothing until another
        // load completes.
        ready = false;
        VastInterstitialActivity.start(context, vast, adListener);
    }

    private void notifyFailed(final ExchangeAdError error) {
        if (adListener != null) {
            // Posting delivers failure callbacks on the main thread, whatever thread the failure
            // was detected on.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adListener.onAdFailedToLoad(error);
                }
            });
        }
    }
}
