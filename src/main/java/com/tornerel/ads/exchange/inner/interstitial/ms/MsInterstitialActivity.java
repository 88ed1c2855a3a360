/*
 * Shows an interstitial described by a serialized AdResponse passed as the "creative_body" extra.
 * For creative type 1 it downloads the first source image on a background thread and adds a bottom
 * info view. For type 2 it plays the cached VAST ad in an ExchangeMediaView, hides the close
 * button and counts five seconds before offering a skip; any other type finishes at once. Listener
 * calls go to a static ExchangeAdListener that the caller sets before start(). Impression, click
 * and close tracking URLs are fired with onAdShown, the first click and onAdClosed.
 */
package com.tornerel.ads.exchange.inner.interstitial.ms;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerel.ads.exchange.ExchangeAdError;
import com.tornerel.ads.exchange.ExchangeAdListener;
import com.tornerel.ads.exchange.ExchangeMediaView;
import com.tornerel.ads.exchange.ExchangeRewardedVideoAd;
import com.tornerel.ads.exchange.ExchangeRewardedVideoAdListener;
import com.tornerel.ads.exchange.R;
import com.tornerel.ads.exchange.view.BottomAdView;
import com.tornerel.ads.exchange.inner.AdClickHandler;
import com.tornerel.ads.exchange.inner.vast.RoundProgressBar;
import com.tornerel.ads.exchange.inner.vast.VastAdCache;
import com.tornerel.ads.exchange.inner.vast.VastTracker;
import com.tornerel.ads.exchange.inner.vast.util.VastUtils;
import com.tornerel.ads.exchange.response.AdResponse;
import com.tornerel.ads.exchange.response.ImageDownloader;

import java.util.Timer;
import java.util.TimerTask;

public class MsInterstitialActivity extends Activity {
    /**
     * Static, so it is shared by every instance and outlives the activity; the last setAdListener
     * call wins. Impression and close tracking only happen while it is non-null.
     */
    public static ExchangeAdListener adListener;

    public FrameLayout rootLayout;

    public String creativeBody;
    public LinearLayout contentLayout;
    public LinearLayout bottomLayout;
    public ImageView closeButton;

    public RoundProgressBar progressBar;
    public TextView timeText;
    public TextView skipText;
    public Timer timer;
    public TimerTask timerTask;

    /**
     * Guards click tracking so the click URLs are reported once per activity, while onAdClicked
     * and the click handler run on every tap.
     */
    public boolean clicked;
    public AdResponse msResponse;

    private void initResponse() {
        creativeBody = getIntent().getStringExtra("creative_body");
        msResponse = AdResponse.parse(creativeBody);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Inflating the layout first gives bindViews the ids it looks up.
        setContentView(R.layout.activity_tornerel_ads_exchange_ms_interstitial);

        // Parsing must come before bindViews, whose impression tracking reads msResponse, and
        // before setupContent, which branches on it.
        initResponse();

        bindViews();

        setupContent();
    }

    private void setupContent() {
        // Image creative: the countdown widgets are hidden and the close button is not touched, so
        // the user can close at once.
        if (msResponse.getCreativeType() == 1) { // 图片
            progressBar.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The download runs on a plain thread, off the UI thread, and the ImageView is
                    // added through contentLayout.post, which runs on the UI thread. Only the
                    // first URL from getSrcUrls is used.
                    final Bitmap bitmap =
                            ImageDownloader.downloadBitmap(VastUtils.toList(
                                    msResponse.getSrcUrls()).get(0));
                    getContentLayout(MsInterstitialActivity.this).post(new Runnable() {
                        @Override
                        public void run() {
                            ImageView contentImageView = new ImageView(MsInterstitialActivity.this);
                            LinearLayout.LayoutParams params =
                                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.MATCH_PARENT);
                            contentImageView.setImageBitmap(bitmap);
                            getContentLayout(MsInterstitialActivity.this).setGravity(Gravity.CENTER);

                            getContentLayout(MsInterstitialActivity.this).addView(contentImageView, params);
                        }
                    });
                }
            }).start();

            // Filled from the response's icon, texts, app and package names, action text and
            // target type; it is added right away while the image may still be downloading.
            BottomAdView bottomAdView = new BottomAdView(this);
            bottomAdView.setData(msResponse.getIcon(), msResponse.getTitle(),
                    msResponse.getContent(), msResponse.getAppName(), msResponse.getPackageName(),
                    msResponse.getActionText(), msResponse.getTargetType());
            bottomLayout.addView(bottomAdView);
        } else if (msResponse.getCreativeType() == 2) { // 视频
            bottomLayout.setVisibility(View.GONE);
            contentLayout.setGravity(Gravity.CENTER);

            final ExchangeMediaView mediaView = new ExchangeMediaView(this);
            mediaView.setAutoPlay(false);
            mediaView.setNeedHandleClick(false);
            mediaView.setNeedReportClickTrack(false);
            mediaView.setShowReplay(false);
            mediaView.setShowBottomView(true);
            mediaView.setMSResponse(msResponse);
            // Of the rewarded-video callbacks only onAdClicked is used, forwarded to the static
            // listener; the rest are left empty.
            mediaView.registerAdListener(new ExchangeRewardedVideoAdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onRewarded(ExchangeRewardedVideoAd.RewardItem rewardItem) {

                }

                @Override
                public void onAdFailedToLoad(ExchangeAdError error) {

                }

                @Override
                public void onAdShown() {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdClicked() {
                    if (MsInterstitialActivity.getAdListener() != null) {
                        MsInterstitialActivity.getAdListener().onAdClicked();
                    }
                }
            });
            // MsInterstitialAd.downloadVideo put the VastAd in VastAdCache under this same
            // creative body, and only when its video URL was non-empty.
            mediaView.initVideoView(VastAdCache.getInstance().get(creativeBody));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            contentLayout.addView(mediaView, layoutParams);

            // Video creatives start without a close button, and onBackPressed refuses while it is
            // hidden, so the user has to wait for the skip.
            closeButton.setVisibility(View.GONE);
            final Long startTime = System.currentTimeMillis();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    MsInterstitialActivity.this.runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // The cast applies before the division: the elapsed
                                    // milliseconds become an int, then are divided by 1000.
                                    // Example: 3,400 ms gives second 3, progress 3 of max 5 and
                                    // the text "2".
                                    int second = (int) (System.currentTimeMillis() - startTime) / 1000;
                                    // Clamps a negative value, which can occur if the wall clock
                                    // moves backwards.
                                    if (second < 0){
                                        second = 0;
                                    }
                                    getProgressBar(MsInterstitialActivity.this).setProgress(second);
                                    getTimeText(MsInterstitialActivity.this).setText(String.valueOf(5 - second));
                                    // At five seconds the countdown gives way to the skip text,
                                    // and the timer is cancelled here so the click listener is
                                    // installed on just that tick.
                                    if (second >= 5) {
                                        getProgressBar(MsInterstitialActivity.this).setVisibility(View.GONE);
                                        getTimeText(MsInterstitialActivity.this).setVisibility(View.GONE);
                                        getSkipText(MsInterstitialActivity.this).setVisibility(View.VISIBLE);
                                        getSkipText(MsInterstitialActivity.this).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Skipping hides the skip text, seeks the video to
                                                // its end and only then shows the close button,
                                                // which also lets back close the activity again.
                                                getSkipText(MsInterstitialActivity.this).setVisibility(View.INVISIBLE);
                                                if (mediaView != null) {
                                                    mediaView.hideVolume();
                                                    mediaView.seekToComplete();
                                                }
                                                getCloseButton(MsInterstitialActivity.this).setVisibility(View.VISIBLE);
                                            }
                                        });
                                        getTimer(MsInterstitialActivity.this).cancel();
                                        getTimerTask(MsInterstitialActivity.this).cancel();
                                    }
                                }
                            }
                    );
                }
            };
            timer = new Timer();
            // The first tick runs at once, then one every 1000 ms on the Timer's own thread; each
            // tick hops to the UI thread through runOnUiThread.
            timer.schedule(timerTask, 0, 1000);
        } else {
            // Unknown creative type: close without content. onAdShown has already fired in
            // bindViews, and onDestroy will fire onAdClosed.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the close button is hidden, that is, through a video's countdown
        // and until skip is tapped.
        if (closeButton.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Close tracking depends on the listener being set, just like impression tracking in
        // bindViews.
        if (adListener != null) {
            adListener.onAdClosed();
            VastTracker.track(this, VastUtils.toList(msResponse.getVideoCloseUrls()));
        }
        // Cancelling stops later ticks from touching views after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        super.onDestroy();
    }


    public void bindViews() {
        rootLayout = (FrameLayout) findViewById(R.id.ms_layout_root);
        contentLayout = (LinearLayout) findViewById(R.id.ms_image_content);
        bottomLayout = (LinearLayout) findViewById(R.id.ms_interstitial_bottom_view);
        closeButton = (ImageView) findViewById(R.id.ms_imageview_close);

        progressBar = (RoundProgressBar) findViewById(R.id.ms_roundProgressBar);
        progressBar.setRoundWidth(6);
        progressBar.setCircleColor(0xE6FFFFFF);
        progressBar.setCircleProgressColor(0xE6FFFFFF);
        progressBar.setStyle(0);
        progressBar.setTextIsDisplayable(false);
        // A maximum of 5 makes the bar fill one step per second over the five-second skip delay in
        // setupContent.
        progressBar.setMax(5);
        timeText = (TextView) findViewById(R.id.ms_textView_time);
        skipText = (TextView) findViewById(R.id.ms_textView_skip);

        // The impression is reported as soon as the views are bound, before the image or video
        // content is in place.
        if (adListener != null) {
            adListener.onAdShown();
            VastTracker.track(this, VastUtils.toList(msResponse.getMonitorUrls()));
        }

        // The whole root is clickable. Each tap while a listener is set fires onAdClicked and
        // AdClickHandler, but the click URLs are tracked only on the first; with no listener, taps
        // do nothing.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MsInterstitialActivity.getAdListener() != null) {
                    MsInterstitialActivity.getAdListener().onAdClicked();
                    if (!isClicked(MsInterstitialActivity.this)) {
                        VastTracker.track(MsInterstitialActivity.this, VastUtils.toList(msResponse.getClickUrls()));
                        setClicked(MsInterstitialActivity.this, true);
                    }
                    AdClickHandler.handleClick(MsInterstitialActivity.this, msResponse);
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /*----------------以下为代理外部类----------------*/

    public static boolean setClicked(MsInterstitialActivity that, boolean clicked) {
        // These static helpers give the anonymous listeners and timer task an explicit route to
        // instance state; setters return the value they assigned.
        return that.clicked = clicked;
    }

    public static boolean isClicked(MsInterstitialActivity that) {
        return that.clicked;
    }

    public static AdResponse getMsResponse(MsInterstitialActivity that) {
        return that.msResponse;
    }

    public static ExchangeAdListener getAdListener() {
        return adListener;
    }

    public static LinearLayout getContentLayout(MsInterstitialActivity that) {
        return that.contentLayout;
    }

    public static RoundProgressBar getProgressBar(MsInterstitialActivity that) {
        return that.progressBar;
    }

    public static TextView getTimeText(MsInterstitialActivity that) {
        return that.timeText;
    }

    public static TextView getSkipText(MsInterstitialActivity that) {
        return that.skipText;
    }

    public static ImageView getCloseButton(MsInterstitialActivity that) {
        return that.closeButton;
    }

    public static Timer getTimer(MsInterstitialActivity that) {
        return that.timer;
    }

    public static TimerTask getTimerTask(MsInterstitialActivity that) {
        return that.timerTask;
    }

    /*----------------以下为外部使用----------------*/

    public static void setAdListener(ExchangeAdListener exchangeAdListener) {
        // Must be called before start() so that bindViews sees the listener when it fires
        // onAdShown.
        adListener = exchangeAdListener;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets MsInterstitialAd start this from its application context.
     */
    public static Intent createIntent(Context context, String creativeBody) {
        Intent intent = new Intent(context, MsInterstitialActivity.class);
        intent.putExtra("creative_body", creativeBody);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void start(Context context, String creativeBody) {
        Intent intent = createIntent(context, creativeBody);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing manifest entry is only logged, and no listener is told.
            Log.d("MoPubActivity",
                    "MoPubActivity not found - did you declare it in AndroidManifest.xml?");
        }
    }
}
