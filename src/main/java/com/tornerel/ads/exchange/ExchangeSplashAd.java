/*
 * Requests a splash ad from a bid exchange and shows it as a full-screen view with a five-second
 * countdown. load posts a bid request. On success it takes the first bid, accepts only "json"
 * markup and parses it into an AdResponse. It then downloads an image into the SplashView or
 * caches a video before calling the listener's onAdLoaded. getAdView binds that stored response to
 * the SplashView, which builds the media, starts the countdown and reports shown, click and close
 * events back through the forwarding listener set up in the constructor. The expected call order
 * is setListener, load, wait for onAdLoaded, then getAdView.
 */
package com.tornerel.ads.exchange;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerel.ads.exchange.bid.BidRequestFactory;
import com.tornerel.ads.exchange.bid.BidRequestHelper;
import com.tornerel.ads.exchange.bid.response.BidResponse;
import com.tornerel.ads.exchange.bid.response.model.AdItem;
import com.tornerel.ads.exchange.http.AdHttpClient;
import com.tornerel.ads.exchange.inner.AdClickHandler;
import com.tornerel.ads.exchange.inner.vast.VastTracker;
import com.tornerel.ads.exchange.inner.vast.download.VastDownloader;
import com.tornerel.ads.exchange.inner.vast.model.VastAd;
import com.tornerel.ads.exchange.inner.vast.util.VastUtils;
import com.tornerel.ads.exchange.util.Logger;
import com.tornerel.ads.exchange.response.AdResponse;
import com.tornerel.ads.exchange.response.ImageDownloader;
import com.tornerel.ads.exchange.network.HttpErrorConverter;
import com.tornerel.ads.exchange.network.ResponseParser;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ExchangeSplashAd {
    /**
     * Tag passed to Logger for this class's log lines.
     */
    public final String tag = "ExchangeSplashAd";
    public Context context;
    /**
     * Null until a "json" creative parses; once set, it is read by getAdView and by the shown and
     * click tracking below.
     */
    public AdResponse response;
    /**
     * Set only for video creatives (type 2), whose video URL is cached before loading is reported.
     */
    public VastAd vastAd;
    public ExchangeAdListener listener;
    /**
     * Stops load from starting a second request while one is in flight; onSuccess and onFail both
     * clear it when the HTTP callback returns, which can be before an image or video download
     * finishes.
     */
    public boolean loading;
    /**
     * Makes click URLs fire on the first click only; later clicks still notify the listener and
     * run the click handler.
     */
    public boolean clicked;
    /**
     * Minimum bid sent with each request; it defaults to 0.5 and is read when the request is
     * built.
     */
    public float bidFloor;
    public SplashView splashView;
    /**
     * Image downloaded for type 1 creatives, also handed to splashView so it can be displayed.
     */
    public Bitmap bitmap;

    /**
     * The forwarding listener reads the listener field when each event fires, so setListener may
     * be called before or after construction and still receives SplashView events.
     */
    public ExchangeSplashAd(final Context context) {
        this.context = context;
        bidFloor = 0.5f;
        splashView = new SplashView(context);
        splashView.registerListener(new ExchangeAdListener() {
            @Override
            public void onAdLoaded() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(ExchangeAdError adError) {
                if (listener != null) {
                    listener.onAdFailedToLoad(adError);
                }
            }

            @Override
            public void onAdShown() {
                if (listener != null) {
                    listener.onAdShown();
                }
                // Shown events fire the response's monitor URLs, but only once a response has been
                // parsed.
                if (response != null) {
                    VastTracker.track(null, VastUtils.toList(response.getMonitorUrls()));
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
                // The click handler gets the parsed response; the click URLs are reported only the
                // first time, guarded by clicked.
                AdClickHandler.handleClick(context, response);
                if (!clicked) {
                    VastTracker.track(null, VastUtils.toList(response.getClickUrls()));
                    clicked = true;
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }


    /**
     * Returns null until a response has parsed. Each call runs initWithResponse again, which
     * starts another countdown timer and adds another media view to the same SplashView.
     */
    public View getAdView() {
        Logger.log(tag, "get view ....");

        if (response != null) {
            splashView.initWithResponse(response);
            // Clicks anywhere on the splash follow the same steps as the forwarded onAdClicked:
            // notify, handle the click, then fire click URLs on the first click only.
            splashView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                    AdClickHandler.handleClick(context, response);
                    if (!clicked) {
                        VastTracker.track(null, VastUtils.toList(response.getClickUrls()));
                        clicked = true;
                    }
                }
            });
            return splashView;
        }
        return null;
    }

    /**
     * A repeated call while a request is pending returns without sending anything and without
     * calling the listener.
     */
    public void load() {
        if (loading) {
            return;
        }
        loading = true;
        requestWithPost();
    }

    /**
     * Builds an interstitial-format bid request from the tag id, ad unit id and current bidFloor,
     * then posts it with the helper's URL and headers.
     */
    public void requestWithPost() {
        AdHttpClient.post(BidRequestHelper.getBidUrl(), BidRequestHelper.getHeaders(),
                BidRequestFactory.buildInterstitialRequest(context, DspMob.getTagId(), DspMob.getAdUnitId(), bidFloor),
                new AdHttpClient.ExchangeRequestCallback() {
                    @Override
                    public void onSuccess(String result) {

                        try {
                            // Only the first bid of the first seat bid is considered; any
                            // exception while parsing falls to the catch below.
                            AdItem adItem = BidResponse.parse(new JSONObject(result)).getSeatBid(0).getBid(0);
                            // The creative type comes from the bid's markup; html and vast markup
                            // are both reported as no fill using code 204.
                            String creativeType = ResponseParser.parseCrtype(adItem.getAdm());
                            if ("html".equals(creativeType)) {
                                if (listener != null) {
                                    listener.onAdFailedToLoad(HttpErrorConverter.toAdError(204));
                                }
                            } else if ("vast".equals(creativeType)) {
                                if (listener != null) {
                                    listener.onAdFailedToLoad(HttpErrorConverter.toAdError(204));
                                }
                            } else if ("json".equals(creativeType)) {
                                // Extracts the inner ad JSON from the markup; an empty result is
                                // reported as no fill.
                                String json = ResponseParser.parseResponse(adItem.getAdm());
                                if (!TextUtils.isEmpty(json)) {
                                    response = AdResponse.parse(json);
                                    if (response != null) {
                                        // 1: image creative, 2: video creative
                                        if (response.getCreativeType() == 1) {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Runs on a worker thread because the image fetch is
                                                    // a network call. The bitmap is set before onAdLoaded,
                                                    // which is posted to the main thread so that the
                                                    // listener can build the view; a failure arrives on
                                                    // this thread. Only the first source URL is used.
                                                    List<String> srcUrls = VastUtils.toList(response.getSrcUrls());
                                                    String src = srcUrls.isEmpty() ? "" : srcUrls.get(0);
                                                    bitmap = ImageDownloader.downloadBitmap(src);
                                                    if (bitmap != null) {
                                                        splashView.setMeidaViewBitmap(bitmap);
                                                        splashView.handler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (listener != null) {
                                                                    listener.onAdLoaded();
                                                                }
                                                            }
                                                        });
                                                    } else if (listener != null) {
                                                        listener.onAdFailedToLoad(ExchangeAdError.networkError("DOWNLOAD IMAGE FILL"));
                                                    }
                                                }
                                            }).start();
                                        } else if (response.getCreativeType() == 2) {
                                            // The video file is downloaded and cached before
                                            // onAdLoaded, so showing it later does not wait on the
                                            // network.
                                            vastAd = VastUtils.toVastAd(response);
                                            VastDownloader.download(context, vastAd.getVideoUrl(), new VastDownloader.VideoCacheCallback() {
                                                @Override
                                                public void onComplete(boolean isSuccess) {
                                                    if (isSuccess) {
                                                        if (listener != null) {
                                                            listener.onAdLoaded();
                                                        }
                                                    } else if (listener != null) {
                                                        listener.onAdFailedToLoad(ExchangeAdError.internalError("DOWNLOAD FILL"));
                                                    }
                                                }
                                            });
                                        } else if (listener != null) {
                                            // Any creative type other than 1 or 2 is treated as no
                                            // fill.
                                            listener.onAdFailedToLoad(HttpErrorConverter.toAdError(204));
                                        }
                                    } else if (listener != null) {
                                        // A JSON string that AdResponse cannot turn into a
                                        // response is reported as an invalid request.
                                        listener.onAdFailedToLoad(ExchangeAdError.invalidRequest("Error response"));
                                    }
                                } else if (listener != null) {
                                    listener.onAdFailedToLoad(HttpErrorConverter.toAdError(204));
                                }

                            } else if (listener != null) {
                                listener.onAdFailedToLoad(HttpErrorConverter.toAdError(204));
                            }

                        } catch (Exception | Error e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.onAdFailedToLoad(ExchangeAdError.internalError("Parse Http Result Exception"));
                            }
                        }
                        // Reached on every path through onSuccess, including after the catch, so a
                        // later load can run.
                        loading = false;
                    }

                    @Override
                    public void onFail(int code) {
                        // Transport failures pass their code through HttpErrorConverter; loading
                        // is cleared before the listener runs, so the listener can call load
                        // again.
                        loading = false;
                        if (listener != null) {
                            listener.onAdFailedToLoad(HttpErrorConverter.toAdError(code));
                        }

                    }
                });
    }

    /**
     * Takes effect on the next request only, because the floor is read when the bid request is
     * built.
     */
    public void setBidFloor(float floor) {
        this.bidFloor = floor;
    }

    public void setListener(ExchangeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Full-screen container inflated from the splash layout; it holds the countdown timer, a
     * main-thread handler and the image bitmap, and it reports events to one registered listener.
     */
    public static class SplashView extends FrameLayout {
        public TextView timeView;
        /**
         * Set only when the view is built with an Activity context; the countdown end and the skip
         * button finish it, and without it neither closes anything.
         */
        public Activity activity;
        public ExchangeAdListener listener;
        public LinearLayout imageContent;
        public LinearLayout skipView;
        public FrameLayout rootLayout;
        public Timer timer;
        public TimerTask timerTask;
        /**
         * Bound to the main looper; ExchangeSplashAd posts onAdLoaded through it from its download
         * thread, and this view uses it to build the video player.
         */
        public Handler handler;
        public Bitmap mediaBitmap;

        public SplashView(Context context) {
            super(context);
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            handler = new Handler(Looper.getMainLooper());
            initViews(context);

        }

        private void initViews(Context context) {
            LayoutInflater.from(context).inflate(R.layout.layout_tornerel_ads_exchange_splash, this);
            rootLayout = (FrameLayout) findViewById(R.id.splash_layout_root);
            imageContent = (LinearLayout) findViewById(R.id.splash_image_content);
            timeView = (TextView) findViewById(R.id.splash_time_view);
            skipView = (LinearLayout) findViewById(R.id.splash_skip);

        }

        /**
         * Starts the countdown, adds the image or video view for the response and wires the skip
         * button; for image creatives it expects setMeidaViewBitmap to have been called first.
         */
        public void initWithResponse(final AdResponse response) {
            if (response != null) {
                timer = new Timer();
                // Captured once, so each tick measures real elapsed time instead of counting
                // ticks, and a late tick does not stretch the countdown.
                final Long startTime = System.currentTimeMillis();
                // Counts down five seconds, then closes the splash
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's background thread, so the label update and
                        // close are posted to the view's UI thread.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                Long endTime = System.currentTimeMillis();
                                // Whole seconds elapsed, truncated. For example, 2.7 s elapsed
                                // gives delta 2, so secondsLeft is 3 and the label shows "3s".
                                int delta = (int) ((endTime - startTime) / 1000);
                                int secondsLeft = 5 - delta;
                                if (secondsLeft > 0) {
                                    timeView.setText(String.valueOf(secondsLeft) + "s");
                                } else {
                                    // Cancelling stops further ticks, so finish and onAdClosed are
                                    // not repeated every second after the countdown reaches zero.
                                    timer.cancel();
                                    if (activity != null) {
                                        activity.finish();
                                    }
                                    if (listener != null) {
                                        listener.onAdClosed();
                                    }
                                }
                            }
                        });
                    }
                };

                // With no initial delay, the first tick runs at once with delta 0 and shows "5s".
                // Later ticks follow every 1000 ms.
                timer.schedule(timerTask, 0, 1000);
                List<String> srcUrls = VastUtils.toList(response.getSrcUrls());
                String src = srcUrls.isEmpty() ? "" : srcUrls.get(0);
                // With no source URL, no media view is added and onAdShown is not reported, but
                // the countdown still runs.
                if (!TextUtils.isEmpty(src)) {
                    // Type 1 shows the stored bitmap; every other type goes to the video branch.
                    if (response.getCreativeType() == 1) {
                        ImageView imageView = new ImageView(getContext());
                        imageView.setImageBitmap(mediaBitmap);
                        LinearLayout.LayoutParams params =
                                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        imageContent.addView(imageView, params);
                        // For images, shown is reported at once from the calling thread, which
                        // fires the monitor URLs in ExchangeSplashAd.
                        listener.onAdShown();

                    } else {
                        final VastAd vastAd = VastUtils.toVastAd(response);

                        // The video view is built in a runnable posted to the main looper, so
                        // shown is reported only after that runnable runs.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ExchangeMediaView mediaView = new ExchangeMediaView(getContext());
                                // The media view's own click reporting and handling are turned
                                // off; its clicks reach ExchangeSplashAd through onAdClicked
                                // below, which does both.
                                mediaView.setNeedReportClickTrack(false);
                                mediaView.setNeedHandleClick(false);
                                mediaView.setShowReplay(false);
                                mediaView.setMSResponse(response);
                                mediaView.setShowBottomView(true);
                                // Only onAdClicked is forwarded; load, shown, close, playback and
                                // reward events from the player are ignored here.
                                mediaView.registerAdListener(new ExchangeRewardedVideoAdListener() {
                                    @Override
                                    public void onAdLoaded() {

                                    }

                                    @Override
                                    public void onAdFailedToLoad(ExchangeAdError errorCode) {

                                    }

                                    @Override
                                    public void onAdShown() {

                                    }

                                    @Override
                                    public void onAdClosed() {

                                    }

                                    @Override
                                    public void onAdClicked() {
                                        listener.onAdClicked();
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
                                });
                                mediaView.initVideoView(vastAd);
                                LinearLayout.LayoutParams params =
                                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                imageContent.addView(mediaView, params);
                                if(listener != null){
                                    listener.onAdShown();
                                }

                            }
                        });
                    }

                }
            }
            // The skip button reports close and finishes the activity only when there is one;
            // otherwise a tap does nothing.
            skipView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) {
                        listener.onAdClosed();
                        activity.finish();
                    }
                }
            });
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (timerTask != null) {
                timerTask.cancel();
            }
            if (timer != null) {
                timer.cancel();
            }
        }

        /**
         * Replaces any earlier listener; ExchangeSplashAd registers its forwarding listener here
         * once, in its constructor.
         */
        public void registerListener(ExchangeAdListener listener) {
            this.listener = listener;
        }

        /**
         * Only stores the bitmap; it must be called before initWithResponse, which is when the
         * image view is created from it.
         */
        public void setMeidaViewBitmap(Bitmap bitmap) {
            this.mediaBitmap = bitmap;
        }
    }
}
