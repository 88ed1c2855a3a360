/*
 * Shows a cached VAST video full screen. start() keeps the caller's listener in a static field and
 * launches the activity with the VAST string as an extra. onCreate looks up the parsed ad in
 * VastAdCache under that string, hands it to an ExchangeMediaView and fires the impression
 * trackers. The activity listens to the media view itself and passes on only the shown and clicked
 * events to the stored listener, while closing is reported from onDestroy. Because the listener is
 * static, a later start() replaces the one an earlier showing reports to.
 */
package com.tornerel.ads.exchange.inner.interstitial.vast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tornerel.ads.exchange.ExchangeAdError;
import com.tornerel.ads.exchange.ExchangeAdListener;
import com.tornerel.ads.exchange.ExchangeMediaView;
import com.tornerel.ads.exchange.ExchangeRewardedVideoAd;
import com.tornerel.ads.exchange.ExchangeRewardedVideoAdListener;
import com.tornerel.ads.exchange.R;
import com.tornerel.ads.exchange.inner.vast.VastAdCache;
import com.tornerel.ads.exchange.inner.vast.VastTracker;
import com.tornerel.ads.exchange.inner.vast.model.VastAd;

/**
 * Full-screen host of a VAST interstitial; the video comes from VastAdCache under its VAST string.
 */
public class VastInterstitialActivity extends Activity implements ExchangeRewardedVideoAdListener {
    /**
     * Static so that the new activity instance can reach the listener handed to start(), since an
     * Intent cannot carry it.
     */
    private static ExchangeAdListener adListener;

    public static void start(Context context, String vast, ExchangeAdListener listener) {
        adListener = listener;
        // FLAG_ACTIVITY_NEW_TASK is needed because the context can be the application context,
        // which is what VastInterstitialAd passes.
        context.startActivity(new Intent(context, VastInterstitialActivity.class)
                .putExtra("vast", vast).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, which is why it comes
        // ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        VastAd vastAd = VastAdCache.getInstance().get(getIntent().getStringExtra("vast"));
        // With no cache entry the screen closes at once and no shown callback fires, though
        // onDestroy still reports closed.
        if (vastAd == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_tornerel_ads_exchange_vast);
        ExchangeMediaView mediaView = (ExchangeMediaView) findViewById(R.id.videoView);
        mediaView.setMSResponse(null);
        mediaView.registerAdListener(this);
        mediaView.initVideoView(vastAd);
        findViewById(R.id.imageview_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Impression pings and onAdShown fire on every onCreate, so a re-created instance fires
        // them again.
        VastTracker.track(this, vastAd.getImpressionUrls());
        onAdShown();
    }

    @Override
    protected void onDestroy() {
        // isChangingConfigurations keeps a destroy caused by a configuration change, such as
        // rotation, from reporting the ad as closed while it is being re-created.
        if (adListener != null && !isChangingConfigurations()) {
            adListener.onAdClosed();
        }
        super.onDestroy();
    }

    @Override
    public void onAdShown() {
        if (adListener != null) {
            adListener.onAdShown();
        }
    }

    @Override
    public void onAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    /**
     * The remaining media-view callbacks are ignored here; load results are reported by
     * VastInterstitialAd.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(ExchangeAdError error) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onRewarded(ExchangeRewardedVideoAd.RewardItem rewardItem) {
    }
}
