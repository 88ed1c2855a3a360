/*
 * Loads and shows one interstitial ad from a bid exchange. request posts a bid request carrying
 * the tag id, ad unit id and bid floor, takes the first bid of the response and, by its creative
 * type, passes the content to an html, vast or json-based loader that shares the same listener.
 * The requesting flag blocks overlapping requests until the callback ends. The three loader fields
 * are the shared state that isReady, show and destroy inspect. The listener must be set before
 * requesting, since every failure path in the callback calls it.
 */
package com.tornerel.ads.exchange;

import android.content.Context;
import android.text.TextUtils;

import com.tornerel.ads.exchange.http.AdHttpClient;
import com.tornerel.ads.exchange.inner.interstitial.html.HtmlInterstitialAd;
import com.tornerel.ads.exchange.inner.interstitial.ms.MsInterstitialAd;
import com.tornerel.ads.exchange.inner.interstitial.vast.VastInterstitialAd;
import com.tornerel.ads.exchange.network.HttpErrorConverter;
import com.tornerel.ads.exchange.network.ResponseParser;
import com.tornerel.ads.exchange.bid.BidRequestFactory;
import com.tornerel.ads.exchange.bid.BidRequestHelper;
import com.tornerel.ads.exchange.bid.response.BidResponse;
import com.tornerel.ads.exchange.bid.response.model.AdItem;

import org.json.JSONObject;

public class ExchangeInterstitialAd {
    public final String TAG = ExchangeInterstitialAd.class.getSimpleName();

    public Context context;
    public float bidFloor;
    public ExchangeAdListener listener;

    public boolean useVast;
    public HtmlInterstitialAd htmlAd;
    public VastInterstitialAd vastAd;
    public MsInterstitialAd msAd;

    // Guards against starting a second request while one is in flight
    public boolean requesting;

    public ExchangeInterstitialAd(Context context) {
        // Loaders created later all receive this application context rather than the caller's
        // context.
        this.context = context.getApplicationContext();
        // Default floor, used until setBidFloor changes it.
        bidFloor = 0.05f;
    }

    public void destroy() {
        if (htmlAd != null) {
            htmlAd.destroy();
        }

        if (vastAd != null) {
            vastAd.destroy();
        }

        if (msAd != null) {
            // The json-based loader is only marked destroyed, unlike the other two.
            msAd.markDestroyed();
        }
    }

    /**
     * Checks the loaders in the same order show uses, returning true if any one is ready.
     */
    public boolean isReady() {
        if (htmlAd != null && htmlAd.isReady()) {
            return true;
        }

        if (vastAd != null && vastAd.isReady()) {
            return true;
        }

        if (msAd != null && msAd.ready) {
            return true;
        }

        return false;
    }

    public void request() {
        // A call made while a request is in flight is dropped with no listener callback.
        if (requesting) {
            return;
        }
        requesting = true;
        requestWithPost();
    }

    public void requestOld() {
        // Picks the loader by useVast and reuses an existing one, so its bid floor and listener
        // are set only when it is first created.
        if (useVast) {
            if (vastAd == null) {
                vastAd = new VastInterstitialAd(context);
                vastAd.setBidFloor(bidFloor);
                vastAd.setAdListener(listener);
            }
            vastAd.load();
        } else {
            if (htmlAd == null) {
                htmlAd = new HtmlInterstitialAd(context);
                htmlAd.setBidFloor(bidFloor);
                htmlAd.setAdListener(listener);
            }
            htmlAd.load();
        }
    }

    public void requestWithPost() {
        // The request body is built with the bid floor current at call time.
        AdHttpClient.post(BidRequestHelper.getBidUrl(),
                BidRequestHelper.getHeaders(),
                BidRequestFactory.buildInterstitialRequest(context,
                        DspMob.getTagId(),
                        DspMob.getAdUnitId(),
                        bidFloor), new AdHttpClient.ExchangeRequestCallback() {
                    @Override
                    public void onFail(int errorCode) {
                        // Cleared before notifying, so the listener may call request again from
                        // onAdFailedToLoad.
                        requesting = false;
                        listener.onAdFailedToLoad(HttpErrorConverter.toAdError(errorCode));
                    }

                    @Override
                    public void onSuccess(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // Only the first bid of the first seat is used; any other bids are
                            // ignored.
                            AdItem adItem = BidResponse.parse(jsonObject).getSeatBid(0).getBid(0);
                            String content = adItem.getContent();
                            // The type is read from the adm string, while the html and vast
                            // content comes from a separate field; the json case parses adm again.
                            String type = ResponseParser.parseCrtype(adItem.getAdm());
                            if ("html".equals(type)) {
                                // Each response builds a new loader and replaces the previous
                                // reference without destroying it; the new loader does not get
                                // bidFloor through setBidFloor.
                                htmlAd = new HtmlInterstitialAd(context);
                                htmlAd.setAdListener(listener);
                                htmlAd.loadHtml(content);
                            } else if ("vast".equals(type)) {
                                vastAd = new VastInterstitialAd(context);
                                vastAd.setAdListener(listener);
                                vastAd.loadVast(content);
                            } else if ("json".equals(type)) {
                                String msContent = ResponseParser.parseResponse(adItem.getAdm());
                                // An empty parsed body creates no ad and is reported as no fill.
                                if (!TextUtils.isEmpty(msContent)) {
                                    msAd = new MsInterstitialAd(context);
                                    msAd.setAdListener(listener);
                                    msAd.loadResponse(msContent);
                                } else {
                                    listener.onAdFailedToLoad(HttpErrorConverter.toAdError(204));
                                }
                            } else {
                                listener.onAdFailedToLoad(HttpErrorConverter.toAdError(204));
                            }
                        } catch (Exception | Error e) {
                            e.printStackTrace();
                            listener.onAdFailedToLoad(ExchangeAdError.internalError("Parse Http Result Exception"));
                        }

                        // Runs after both the success and catch paths, but only after the listener
                        // was notified, so a request call made from inside those callbacks is
                        // still dropped.
                        requesting = false;
                    }
                });
    }

    /**
     * Affects only later requests, not loaders that already exist.
     */
    public void setBidFloor(float bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setListener(ExchangeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the first ready ad of html, vast, then the json-based ad, so an earlier response's ad
     * that was shown does not hide a later one.
     */
    public void show() {
        if (htmlAd != null && htmlAd.isReady()) {
            htmlAd.show();
        } else if (vastAd != null && vastAd.isReady()) {
            vastAd.show();
        } else if (msAd != null) {
            msAd.show();
        }
    }
}
