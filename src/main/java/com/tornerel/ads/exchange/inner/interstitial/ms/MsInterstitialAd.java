/*
 * Loads and shows an interstitial from a serialized AdResponse handed in by the caller, not
 * fetched here. loadResponse parses the body: an image creative (type 1) is ready at once, a video
 * creative (type 2) becomes ready only after VastDownloader reports success, and anything else
 * fails. show() installs an internal listener in MsInterstitialActivity's static slot and starts
 * the activity. That listener relays clicks, impressions and closes to the caller's listener on
 * the main thread, and on close clears started and ready, so the ad must be loaded again.
 */
package com.tornerel.ads.exchange.inner.interstitial.ms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tornerel.ads.exchange.ExchangeAdError;
import com.tornerel.ads.exchange.ExchangeAdListener;
import com.tornerel.ads.exchange.inner.vast.VastAdCache;
import com.tornerel.ads.exchange.inner.vast.download.VastDownloader;
import com.tornerel.ads.exchange.inner.vast.util.VastUtils;
import com.tornerel.ads.exchange.inner.vast.model.VastAd;
import com.tornerel.ads.exchange.response.AdResponse;

public class MsInterstitialAd {
    public Context context;
    public Handler handler;

    public ExchangeAdListener adListener;
    /**
     * Bridge placed in MsInterstitialActivity's static listener slot; it is built on the first
     * show() and reused after that.
     */
    public ExchangeAdListener activityListener;

    public String creativeBody;
    public AdResponse msResponse;

    public boolean ready;
    /**
     * True from show() until the activity reports onAdClosed, so a second show() does nothing
     * meanwhile.
     */
    public boolean started;
    public boolean destroyed;

    public MsInterstitialAd(Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void setAdListener(ExchangeAdListener adListener) {
        this.adListener = adListener;
    }

    public void show() {
        if (started) {
            return;
        }

        // Without ready, show() does nothing and fires no callback.
        if (ready) {
            started = true;
            if (activityListener == null) {
                activityListener = new ExchangeAdListener() {
                    @Override
                    public void onAdClicked() {
                        forwardClicked(MsInterstitialAd.this);
                    }

                    @Override
                    public void onAdClosed() {
                        setStarted(MsInterstitialAd.this, false);
                        setReady(MsInterstitialAd.this, false);
                        forwardClosed(MsInterstitialAd.this);
                    }

                    @Override
                    public void onAdShown() {
                        forwardShown(MsInterstitialAd.this);
                    }

                    @Override
                    public void onAdFailedToLoad(ExchangeAdError error) {

                    }

                    @Override
                    public void onAdLoaded() {

                    }
                };
            }

            // Set before the start so the activity's bindViews finds it when firing onAdShown.
            MsInterstitialActivity.setAdListener(activityListener);
            MsInterstitialActivity.start(context, creativeBody);
        }
    }

    public void markDestroyed() {
        destroyed = true;
    }

    public void loadResponse(String creativeBody) {
        AdResponse adResponse = AdResponse.parse(creativeBody);
        if (adResponse != null) {
            // The raw body is kept because the activity parses it again and uses it as the
            // VastAdCache key.
            this.creativeBody = creativeBody;
            this.msResponse = adResponse;
            // Type 1 needs nothing fetched ahead, because the activity downloads the image when it
            // opens.
            if (adResponse.getCreativeType() == 1) {
                ready = true;
                notifyAdLoaded();
            } else if (adResponse.getCreativeType() == 2) {
                downloadVideo(VastUtils.toVastAd(msResponse), this.creativeBody);
            } else {
                notifyAdFailed(ExchangeAdError.invalidRequest("Response not Image or Video"));
            }
        } else {
            notifyAdFailed(ExchangeAdError.invalidRequest("Error response"));
        }
    }

    private void downloadVideo(VastAd vastAd, String creativeBody) {
        // A null VastAd ends the load with neither a loaded nor a failed callback.
        if (vastAd != null) {
            if (!TextUtils.isEmpty(vastAd.getVideoUrl())) {
                // Cached under the raw creative body, the key MsInterstitialActivity later uses to
                // fetch it. With an empty URL nothing is cached, but the download below is still
                // attempted.
                VastAdCache.getInstance().put(creativeBody, vastAd);
            }
            VastDownloader.download(context, vastAd.getVideoUrl(), new VastDownloader.VideoCacheCallback() {
                @Override
                public void onComplete(boolean success) {
                    // ready is set only once the download reports success, so show() cannot start
                    // a video that was never fetched.
                    if (success) {
                        setReady(MsInterstitialAd.this, true);
                        forwardLoaded(MsInterstitialAd.this);
                    } else {
                        forwardFailed(MsInterstitialAd.this, ExchangeAdError.internalError("Video Download Failed"));
                    }
                }
            });
        }
    }

    /*------------------------------------------ 以下为内部 ---------------------------------------- */
    private void notifyAdFailed(final ExchangeAdError error) {
        // Each notify method posts to the main-looper handler; with no listener set, the event is
        // dropped.
        if (adListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adListener.onAdFailedToLoad(error);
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

    /*----------------以下为代理外部类----------------*/

    public static boolean setStarted(MsInterstitialAd that, boolean flag) {
        // Static helpers give the anonymous listeners an explicit reference to this ad; setters
        // return the value they assigned.
        return that.started = flag;
    }

    public static void forwardLoaded(MsInterstitialAd that) {
        that.notifyAdLoaded();
    }

    public static void forwardFailed(MsInterstitialAd that, ExchangeAdError error) {
        that.notifyAdFailed(error);
    }

    public static boolean setReady(MsInterstitialAd that, boolean flag) {
        return that.ready = flag;
    }

    public static void forwardShown(MsInterstitialAd that) {
        that.notifyAdShown();
    }

    public static void forwardClicked(MsInterstitialAd that) {
        that.notifyAdClicked();
    }

    public static void forwardClosed(MsInterstitialAd that) {
        that.notifyAdClosed();
    }

    public static ExchangeAdListener getAdListener(MsInterstitialAd that) {
        return that.adListener;
    }
}
