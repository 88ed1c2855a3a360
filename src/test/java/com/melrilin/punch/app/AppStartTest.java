/*
 * Starts the whole app under Robolectric, with a local content server and coin server shared by
 * every test in the class. It checks the launch path to the main screen and the base URL the
 * splash saves. It also checks how the main screen handles a push extra and the back key, and the
 * ad events the app logs under the "MTA" tag. Each test points the app at the servers in setUp and
 * clears the signed-in user id afterwards.
 */
package com.melrilin.punch.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.novel.qing.free.bang.R;
import com.qq.e.ads.ADActivity;
import com.web.ibook.ui.activity.HotRecommendActivity;
import com.web.ibook.ui.activity.MainActivity;
import com.web.ibook.ui.activity.SplashActivity;

import ads.config.LoadListener;
import app.client.core.module.config.adunit.AdUnitSelector;
import app.util.SpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import coin.CoinServer;
import content.ContentServer;
import host.AppHost;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The program as one: App, the launcher splash and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static ContentServer content;
    private static CoinServer coins;
    private Application app;

    @BeforeClass
    public static void startServers() throws Exception {
        content = ContentServer.start();
        coins = CoinServer.start();
    }

    @AfterClass
    public static void stopServers() {
        content.stop();
        coins.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The settings are re-applied before each test, so each one starts from the servers'
        // settings whatever an earlier test stored.
        content.applySettings(app);
        coins.applySettings();
    }

    @After
    public void signOut() {
        // the main screen signs in to this class's coin server, which later tests don't run
        LoadListener.getInstance().userId = null;
    }

    @Test
    public void startsFromTheLauncherThroughAppToTheMainScreenWithItsTabs() throws Exception {
        // Robolectric builds the application class named in the manifest; this assertion checks
        // that it is App.
        assertTrue(app instanceof App);
        // a later start: the install's first goes to the hot tag picker
        App.firstLaunch = false;
        // The launch is expected to end on MainActivity; the cast fails the test if another screen
        // is in front.
        MainActivity main = (MainActivity) AppHost.launch(app).get();
        // an organic install (the default) gets shelf, book city and mine; the city is shown
        assertEquals(3, main.viewPager.getAdapter().getCount());
        assertEquals(1, main.viewPager.getCurrentItem());
        // The tab texts are compared in order against the organic title array.
        List<String> tabs = AppHost.visibleTexts(main.magicIndicator);
        assertEquals(Arrays.asList(app.getResources().getStringArray(R.array.main_title_organic)), tabs);
    }

    @Test
    public void theSplashSavesTheBaseUrlTheBootstrapHostHandsOut() throws Exception {
        // The saved base URL is emptied so the polling loop below waits for the splash to write a
        // new one.
        SpUtil.putString(app, "sp_base_url", "");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The loop polls up to 300 times at 20 ms, about 6 seconds, and stops as soon as the
        // stored value is non-empty.
        for (int i = 0; i < 300 && SpUtil.getString(app, "sp_base_url", "").isEmpty(); i++) {
            Thread.sleep(20);
        }
        // The default "{}" lets the parse succeed even when nothing was saved, so the test fails
        // on the assertion below instead of a JSON exception.
        JSONObject saved = new JSONObject(SpUtil.getString(app, "sp_base_url", "{}"));
        // The expected api entry is the content server's base URL with a trailing slash.
        assertEquals(content.baseUrl() + "/", saved.optString("api"));
    }

    @Test
    public void theShownSplashAdReachesTheAnalyticsThroughInsight() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs the work the splash posted to the main looper, so the shown ad can be logged before
        // the logs are read.
        shadowOf(Looper.getMainLooper()).idle();
        // App.reportTrackerInfo logs the event through MTA: the ad's network, unit, type and title
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MTA")) {
            events.add(item.msg);
        }
        // The launch unit id comes from AdUnitSelector.currentUnit, so the check follows whichever
        // unit config is active.
        String launchUnit = AdUnitSelector.currentUnit.getLaunchUnitId();
        // The failure message lists every logged event. The match needs an "ad_show " event that
        // carries this unit, type=5 and advertiser=AD.
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("ad_show ")
                && e.contains("unit=" + launchUnit) && e.contains("type=5") && e.contains("advertiser=AD")));
    }

    @Test
    public void aHotRecommendPushExtraOpensThatScreen() {
        Intent push = new Intent(app, MainActivity.class).putExtra("upush_arg_goto", "hot_recommend");
        // setup runs create, start and resume; any activities started meanwhile are queued on the
        // application's shadow.
        Robolectric.buildActivity(MainActivity.class, push).setup();
        List<String> started = new ArrayList<>();
        // Every queued start is drained, so the check does not depend on the order in which
        // MainActivity starts its screens.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(HotRecommendActivity.class.getName()));
    }

    @Test
    public void pressingBackTwiceOnTheMainScreenFinishesIt() {
        // a finger's screen is in touch mode: no view holds the focus that would take the key
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A single ACTION_DOWN event is reused for both presses.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertFalse(main.isFinishing());
        // The first press only shows the exit toast and leaves the screen running.
        assertEquals(app.getString(R.string.exit_info), ShadowToast.getTextOfLatestToast());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void anAdScreenStoppedAfterTheNextScreenStartedReportsItsShowTime() throws Exception {
        // ADActivity here is the empty activity of that name declared among these test sources.
        ActivityController<ADActivity> ad = Robolectric.buildActivity(ADActivity.class).setup();
        // The test waits over one second so the reported show time can be 1 or more.
        Thread.sleep(1100);
        // Another activity is set up before the ad screen pauses and stops, so the next screen has
        // already started when the ad screen stops.
        Robolectric.buildActivity(Activity.class).setup();
        ad.pause().stop();
        // (?s) lets .* match across line breaks in the message, and the time must be a number of 1
        // or more followed by 秒.
        assertTrue(ShadowLog.getLogsForTag("MTA").stream().anyMatch(e -> e.msg.startsWith("tx_msg_ad_show_time ") && e.msg.matches("(?s).*time=[1-9][0-9]*秒.*")));
    }
}
