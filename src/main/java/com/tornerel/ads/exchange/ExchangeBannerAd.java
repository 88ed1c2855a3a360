/*
 * Requests one banner from the exchange and turns the winning bid into a view. load() posts a bid
 * request built from the DspMob placement ids and the AdSize, takes the first bid of the first
 * seat, and picks a renderer by the creative type in its markup. Results reach the listener on the
 * main thread, because AdHttpClient posts its callbacks there. Every failure path goes through
 * fail(), so without a listener errors are dropped.
 */
package com.tornerel.ads.exchange;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.exchange.bid.BidRequestFactory;
import com.tornerel.ads.exchange.bid.BidRequestHelper;
import com.tornerel.ads.exchange.bid.response.BidResponse;
import com.tornerel.ads.exchange.bid.response.model.AdItem;
import com.tornerel.ads.exchange.http.AdHttpClient;
import com.tornerel.ads.exchange.inner.banner.AdView;
import com.tornerel.ads.exchange.inner.banner.ImageBannerView;
import com.tornerel.ads.exchange.inner.banner.VideoBannerView;
import com.tornerel.ads.exchange.inner.banner.WebBannerView;
import com.tornerel.ads.exchange.network.HttpErrorConverter;
import com.tornerel.ads.exchange.network.ResponseParser;
import com.tornerel.ads.exchange.response.AdResponse;

import org.json.JSONObject;

/**
 * A banner of a fixed size: load() asks the exchange for it and renders the creative by its type
 * (html in a WebView, vast as a video, json as an image); getAdView() is the result.
 */
public class ExchangeBannerAd {
    private final Context context;
    private final AdSize adSize;
    private ExchangeAdListener listener;
    private View adView;

    public ExchangeBannerAd(Context context, AdSize adSize) {
        this.context = context;
        this.adSize = adSize;
    }

    public void setListener(ExchangeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        // The URL and headers come from BidRequestHelper; the callback below runs on the main
        // thread.
        AdHttpClient.post(BidRequestHelper.getBidUrl(), BidRequestHelper.getHeaders(),
                BidRequestFactory.buildRequest(context, DspMob.getTagId(), DspMob.getAdUnitId(), 0f, adSize),
                new AdHttpClient.ExchangeRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // An answer with no seatbid or bid entries throws
                            // IndexOutOfBoundsException here, and the catch reports it as an
                            // internal error instead of letting it propagate.
                            AdItem item = BidResponse.parse(new JSONObject(result)).getSeatBid(0).getBid(0);
                            String type = ResponseParser.parseCrtype(item.getAdm());
                            String content = item.getContent();
                            // Any creative type other than html, vast or json leaves renderer
                            // null; only json has its content parsed up front into an AdResponse
                            // for the image view.
                            AdView renderer = "html".equals(type) ? new WebBannerView(context)
                                    : "vast".equals(type) ? new VideoBannerView(context)
                                    : "json".equals(type) ? new ImageBannerView(context, AdResponse.parse(content)) : null;
                            if (renderer == null) {
                                // A creative type this class cannot render is reported through the
                                // same converter as an HTTP 204 answer.
                                fail(HttpErrorConverter.toAdError(204));
                                return;
                            }
                            renderer.setAdListener(listener);
                            // The listener is set before loadAd, so a renderer that reports events
                            // while it builds the view already has it.
                            adView = renderer.loadAd(content);
                            // loadAd signals an unusable creative by returning null; adView is
                            // then null, so getAdView returns null after this failure.
                            if (adView == null) {
                                fail(ExchangeAdError.internalError("Creative cannot be shown"));
                            }
                        } catch (Exception e) {
                            fail(ExchangeAdError.internalError("Parse Http Result Exception"));
                        }
                    }

                    @Override
                    public void onFail(int code) {
                        fail(HttpErrorConverter.toAdError(code));
                    }
                });
    }

    private void fail(ExchangeAdError error) {
        if (listener != null) {
            listener.onAdFailedToLoad(error);
        }
    }

    public View getAdView() {
        return adView;
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
