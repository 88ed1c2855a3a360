/*
 * Turns a VAST response string into a self-playing ExchangeMediaView banner. loadAd parses the
 * response with VastAdBuilder and returns null if parsing yields nothing; otherwise it caches the
 * parsed ad, starts the video download, builds the media view and registers impression tracking.
 * The load result reaches adListener from the download callback, not from view creation, so the
 * view may be returned before onAdLoaded or onAdFailedToLoad fires.
 */
package com.tornerel.ads.exchange.inner.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tornerel.ads.exchange.ExchangeAdError;
import com.tornerel.ads.exchange.ExchangeMediaView;
import com.tornerel.ads.exchange.ExchangeRewardedVideoAd;
import com.tornerel.ads.exchange.ExchangeRewardedVideoAdListener;
import com.tornerel.ads.exchange.ImpressionListener;
import com.tornerel.ads.exchange.inner.ImpressionTracker;
import com.tornerel.ads.exchange.inner.vast.VastAdCache;
import com.tornerel.ads.exchange.inner.vast.VastTracker;
import com.tornerel.ads.exchange.inner.vast.download.VastDownloader;
import com.tornerel.ads.exchange.inner.vast.model.VastAd;
import com.tornerel.ads.exchange.inner.vast.parser.VastAdBuilder;
import com.tornerel.ads.exchange.util.Logger;

public class VideoBannerView extends AdView {

    private final String logTag = "BannerAdViewVideo";

    private ExchangeMediaView mediaView;
    private ImpressionTracker impressionTracker;

    public VideoBannerView(Context context) {
        super(context);
    }

    @Override
    public View loadAd(String adResponse) {
        final VastAd vastAd = VastAdBuilder.build(getContext(), adResponse);
        if (vastAd != null) {
            cacheVideo(vastAd, adResponse);
            mediaView = new ExchangeMediaView(getContext());
            mediaView.setAutoPlay(true);
            // Only click and close are forwarded to the banner listener; load, show, video
            // progress and reward events from the media view are dropped, since load and show are
            // reported by the download callback and the impression tracker.
            mediaView.registerAdListener(new ExchangeRewardedVideoAdListener() {
                @Override public void onAdLoaded() {

                }

                @Override public void onAdFailedToLoad(ExchangeAdError error) {

                }

                @Override public void onAdShown() {

                }

                @Override public void onAdClicked() {
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override public void onAdClosed() {
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override public void onVideoStart() {

                }

                @Override public void onVideoCompleted() {

                }

                @Override public void onRewarded(ExchangeRewardedVideoAd.RewardItem item) {

                }
            });
            mediaView.initVideoView(vastAd);
            trackImpression(vastAd);
            return mediaView;
        }
        return null;
    }

    private void trackImpression(final VastAd vastAd) {
        // Created once per view and reused on later calls.
        if (impressionTracker == null) {
            impressionTracker = new ImpressionTracker(getContext());
        }
        impressionTracker.track(mediaView, new ImpressionListener() {
            @Override public void onImpression(boolean impressionViable) {
                // Viable impressions fire onAdShown and the VAST impression URLs; non-viable
                // reports and onHide do nothing.
                if (impressionViable) {
                    if (adListener != null) {
                        adListener.onAdShown();
                    }
                    VastTracker.track(getContext(), vastAd.getImpressionUrls());
                }
            }

            @Override public void onHide() {
            }
        });
    }

    private void cacheVideo(final VastAd vastAd, String adResponse) {
        if (vastAd == null) {
            return;
        }

        // The parsed ad is cached under the raw response string only when it has a video URL, but
        // the download below is started either way.
        if (!TextUtils.isEmpty(vastAd.getVideoUrl()))
            VastAdCache.getInstance().put(adResponse, vastAd);

        Logger.log(logTag, "cache Video: " + vastAd.getVideoUrl());
        // The download's outcome decides the load notice: success gives onAdLoaded, failure gives
        // onAdFailedToLoad with an internal error; with no listener the result is dropped.
        VastDownloader.download(getContext(), vastAd.getVideoUrl(), new VastDownloader.VideoCacheCallback() {
            @Override public void onComplete(boolean isSuccess) {
                if (adListener != null) {
                    if (isSuccess) {
                        adListener.onAdLoaded();
                    } else {
                        adListener.onAdFailedToLoad(ExchangeAdError.internalError("Video Download Failed"));
                    }
                }
            }
        });
    }
}
