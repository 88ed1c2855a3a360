/*
 * Loads and shows the exchange's feed, native, interstitial, splash and banner ads against a local
 * ExchangeServer, started before and stopped after each test. A media view's video is also
 * checked. Tests switch ad unit or host by rewriting the DspMob.SETTING system property from a
 * copy of server.settings(). Listeners append to the ads, errors and events lists, and waitFor
 * pumps the main looper in real time until a condition holds. server.hits counts the requests made
 * to a tracking path.
 */
package com.tornerel.ads.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerel.ads.exchange.inner.vast.model.VastAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.tornerel.ads.exchange.inner.banner.UnityBannerPopup;
import com.tornerel.ads.exchange.inner.interstitial.html.InterstitialActivity;
import com.tornerel.ads.exchange.inner.interstitial.ms.MsInterstitialActivity;
import com.tornerel.ads.exchange.response.AdResponse;

import exchange.ExchangeServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExchangeAdTest {
    private ExchangeServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so these lists start empty and collect every
     * callback of that test's loads.
     */
    private final List<ExchangeFeedAd.FeedAdData> ads = new ArrayList<>();
    private final List<ExchangeAdError> errors = new ArrayList<>();

    @Before
    public void startExchange() throws Exception {
        server = ExchangeServer.start();
        server.applySettings();
    }

    @After
    public void stopExchange() {
        server.stop();
    }

    /**
     * Returns after the first success or error callback; the lists are cumulative, so callers read
     * index 0.
     */
    private void loadFeed(float bidFloor) {
        ExchangeFeedAd feedAd = new ExchangeFeedAd(context);
        feedAd.setBidFloor(bidFloor);
        feedAd.setListener(new FeedAdListener() {
            @Override
            public void onAdLoaded(List<ExchangeFeedAd.FeedAdData> loaded) {
                ads.addAll(loaded);
            }

            @Override
            public void onAdFailedToLoad(ExchangeAdError error) {
                errors.add(error);
            }
        });
        feedAd.load();
        waitFor(() -> ads.size() + errors.size() > 0);
    }

    private static void waitFor(BooleanSupplier done) {
        // Deadline of 10 seconds of real time, checked before each round.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Advancing the paused looper clock by 50 ms lets delayed posts run, and the 10 ms
            // sleep gives network threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown unchecked because waitFor declares no checked exceptions.
                throw new RuntimeException(e);
            }
        }
    }

    @Test
    public void feedAdLoadsWithTitleAndImage() {
        // A floor of 0.5 lets the server's ad through; the next test uses 100, which is above
        // every ad and gives NO_FILL.
        loadFeed(0.5f);

        assertEquals(Collections.emptyList(), errors);
        assertEquals("Read the whole series free", ads.get(0).getTitle());
        assertEquals(server.baseUrl() + "/media/ad.png", ads.get(0).getImageUrl());
        assertEquals("Open", ads.get(0).getCallToAction());
    }

    @Test
    public void bidFloorAboveEveryAdIsNoFill() {
        loadFeed(100f);

        assertEquals(0, ads.size());
        assertEquals(ExchangeAdError.NO_FILL, errors.get(0).getCode());
    }

    @Test
    public void shownAdFiresItsImpressionTrackerOnce() {
        loadFeed(0.5f);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        TextView title = new TextView(activity);
        title.setText(ads.get(0).getTitle());
        container.addView(title);
        activity.setContentView(container);

        // Registers the container with the title as its only clickable view and null as the third
        // argument.
        ads.get(0).registerViewForInteraction(container, Collections.<View>singletonList(title), null);
        waitFor(() -> server.hits("/track/native-imp") > 0);
        // After the first impression, 3 more seconds of looper time let a repeated impression show
        // up in the count, which must stay 1 with no clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(1, server.hits("/track/native-imp"));
        assertEquals(0, server.hits("/track/native-click"));
    }

    @Test
    public void everyLoadOfAnOddBidIsAnswered() throws Exception {
        // Each round adds one answer from the feed ad, then one from the native ad, so the count
        // is odd after the feed's answer and even after the native's.
        List<String> answers = new ArrayList<>();
        ExchangeFeedAd feedAd = new ExchangeFeedAd(context);
        feedAd.setListener(new FeedAdListener() {
            @Override
            public void onAdLoaded(List<ExchangeFeedAd.FeedAdData> loaded) {
                answers.add(loaded.get(0).getTitle());
            }

            @Override
            public void onAdFailedToLoad(ExchangeAdError error) {
                answers.add(error.getMessage());
            }
        });
        ExchangeNativeAd nativeAd = new ExchangeNativeAd(context);
        nativeAd.setListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(ExchangeNativeAd.NativeAdData ad) {
                answers.add(ad.getTitle());
            }

            @Override
            public void onAdFailedToLoad(ExchangeAdError error) {
                answers.add(error.getMessage());
            }
        });
        // the last one's host answers text, not a bid
        String[][] rounds = {{"ad_unit_id", "unit-json-empty"}, {"ad_unit_id", "unit-json-bad"},
                {"ad_unit_id", "unit-native-html"}, {"ad_unit_id", "unit-json-text"}, {"domain", server.baseUrl() + "/ip?"}};
        for (String[] round : rounds) {
            // Each round copies the server's settings and overrides one key: ad_unit_id in the
            // first four rounds, the domain in the last.
            System.setProperty(DspMob.SETTING, new JSONObject(server.settings()).put(round[0], round[1]).toString());
            feedAd.load();
            waitFor(() -> answers.size() % 2 == 1);
            nativeAd.load();
            waitFor(() -> answers.size() % 2 == 0);
        }

        // Both formats give No Fill for the empty, bad and native-html units, the title for
        // unit-json-text and Response Error for the text host.
        assertEquals(Arrays.asList("No Fill", "No Fill", "No Fill", "No Fill", "No Fill", "No Fill",
                "Tonight's chapter", "Tonight's chapter", "Response Error", "Response Error"), answers);
    }

    @Test
    public void oneTapOnTheVideoOpensTheAdOnce() {
        // The VastAd is built by hand with video and click-through URLs on the server, so no load
        // is needed.
        VastAd vastAd = new VastAd();
        vastAd.videoUrl = server.baseUrl() + "/media/clip.mp4";
        vastAd.clickThroughUrl = server.baseUrl() + "/landing/trailer";
        ExchangeMediaView mediaView = new ExchangeMediaView(context);
        mediaView.initVideoView(vastAd);
        // Down, move and up at the same point (10, 10) and time 0 make one tap.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            mediaView.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        }

        // The first started activity must carry the click-through URL as its data; the null after
        // it shows that the tap opened it only once.
        assertEquals(vastAd.clickThroughUrl, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private final List<String> events = new ArrayList<>();
    /**
     * Runs after "loaded" is recorded; the splash test replaces it to grab the ad view inside the
     * callback.
     */
    private Runnable onLoaded = () -> { };

    /**
     * A single recorder is shared by the interstitial and splash tests, which assert on the names
     * it adds to events.
     */
    private final ExchangeAdListener recorder = new ExchangeAdListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
            onLoaded.run();
        }

        @Override
        public void onAdFailedToLoad(ExchangeAdError error) {
            events.add("failed");
        }

        @Override
        public void onAdShown() {
            events.add("shown");
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    };

    /**
     * Copies the server's settings with a new ad_unit_id, the same way the rounds above do.
     */
    private void useUnit(String adUnitId) throws Exception {
        System.setProperty(DspMob.SETTING, new JSONObject(server.settings()).put("ad_unit_id", adUnitId).toString());
    }

    @Test
    public void interstitialShowsTheLaterAdOnceTheFirstClosed() throws Exception {
        ExchangeInterstitialAd ad = new ExchangeInterstitialAd(context);
        ad.setListener(recorder);
        // The empty unit makes the first request fail, and the html unit then loads.
        useUnit("unit-empty");
        ad.request();
        waitFor(() -> events.contains("failed"));
        useUnit("unit-html");
        ad.request();
        waitFor(() -> events.contains("loaded"));
        ad.show();
        // The started InterstitialActivity is built and destroyed at once, which closes the first
        // ad.
        Robolectric.buildActivity(InterstitialActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().destroy();
        useUnit("unit-main");
        ad.request();
        // lastIndexOf above indexOf means "loaded" has been recorded at least twice.
        waitFor(() -> events.lastIndexOf("loaded") > events.indexOf("loaded"));

        assertTrue(ad.isReady());
        ad.show();
        // The later ad is shown through MsInterstitialActivity rather than InterstitialActivity.
        assertEquals(MsInterstitialActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashReportsEveryReplyAndClosesOnce() throws Exception {
        // This splash has no listener; the test only waits until its loading flag clears.
        ExchangeSplashAd quiet = new ExchangeSplashAd(context);
        useUnit("unit-html");
        quiet.load();
        waitFor(() -> !quiet.loading);
        for (String unit : new String[] {"unit-bad", "unit-nosrc"}) {
            useUnit(unit);
            ExchangeSplashAd failing = new ExchangeSplashAd(context);
            failing.setListener(recorder);
            failing.load();
            // Each failing unit must report "failed"; clearing events makes the next wait need a
            // new failure, and the main splash starts from an empty list.
            waitFor(() -> events.contains("failed"));
            events.clear();
        }
        useUnit("unit-main");
        ExchangeSplashAd splash = new ExchangeSplashAd(context);
        List<View> views = new ArrayList<>();
        onLoaded = () -> views.add(splash.getAdView());
        splash.setListener(recorder);
        splash.load();
        waitFor(() -> events.contains("loaded"));
        // The first child of imageContent is expected to be an ImageView holding a decoded bitmap.
        ImageView image = (ImageView) splash.splashView.imageContent.getChildAt(0);
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap() != null);

        // Setting the view as content attaches it to a window, after which the splash is expected
        // to report "closed".
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(views.get(0));
        waitFor(() -> events.contains("closed"));
        // Looper pumping continues for another 2.5 seconds after the close, so a second close
        // would be counted.
        long end = System.currentTimeMillis() + 2500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(1, Collections.frequency(events, "closed"));
    }

    @Test
    public void splashWithAppContextPlaysItsVideo() throws Exception {
        ExchangeSplashAd splash = new ExchangeSplashAd(context);
        // The response is parsed from JSON with creative_type 2 and one clip URL, and set directly
        // without a load.
        splash.response = AdResponse.parse(new JSONObject().put("creative_type", 2)
                .put("srcUrls", new JSONArray().put(server.baseUrl() + "/media/clip.mp4")).toString());
        // getAdView builds the splash view from that response, and the idle runs the work it
        // posted.
        splash.getAdView();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.splashView.imageContent.getChildAt(0) instanceof ExchangeMediaView);
    }

    @Test
    public void bannerWithoutListenerTracksItsImpressionAndClick() throws Exception {
        ExchangeBannerAd banner = new ExchangeBannerAd(context, new AdSize(320, 50));
        banner.load();
        // No listener is set, so readiness is judged by getAdView returning a view.
        waitFor(() -> banner.getAdView() != null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(banner.getAdView());
        waitFor(() -> server.hits("/track/banner-imp") > 0);
        banner.getAdView().performClick();
        waitFor(() -> server.hits("/track/banner-click") > 0);

        // Initializing and then hiding the popup for this banner must leave the banner's own view
        // visible.
        UnityBannerPopup.getInstance().init(activity, banner);
        UnityBannerPopup.getInstance().hide();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getAdView().getVisibility());
    }
}
