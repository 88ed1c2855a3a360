/*
 * Bootstraps the whole process: onCreate loads AppConfig, records first-launch state in
 * preferences, registers three activity lifecycle callbacks, then runs initThirdPartySdks, which
 * starts analytics, crash/upgrade, attribution, ad, feedback, notification, WeChat, GDT and push
 * SDKs in a fixed order. The static instance and wxApi fields make the application object and
 * WeChat handle reachable process-wide. Session state (sessionStartTime, activityCount, resumed)
 * is held here and changed through the static bridge methods, which take the App explicitly.
 * onForegroundActivity starts a session and may send a one-time retention event;
 * reportSessionUsage records the elapsed time. Ad impressions flow in through reportTrackerInfo,
 * and ad activity display times are measured by the nested ActivityDurationTracker.
 */
package com.melrilin.punch.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.view.ContextThemeWrapper;
import android.text.TextUtils;

import androidx.work.Configuration;

import com.appsflyer.AppsFlyerLib;
import com.baidu.mobstat.StatService;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fodlab.insight.InsightManager;
import com.novel.qing.free.bang.R;
import com.qq.gdt.action.GDTAction;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.TorneRelAdsConfiguration;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.tracker.TrackerInfo;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.stat.StatConfig;
import com.walkfun.cloudmatch.CloudMatch;
import com.web.ibook.ui.activity.MainActivity;

import lib.app.main.core.ActivityLifecycleHandler;
import lib.app.main.core.AfConversionListener;
import lib.app.main.core.AppConfig;
import lib.app.main.core.AppsFlyerStatusListener;
import lib.app.main.core.InsightTrackListener;
import lib.app.main.core.NotificationPluginListener;
import lib.app.main.core.WxRefreshReceiver;
import lib.app.main.core.XgPushCallback;
import app.client.core.module.config.adunit.AdUnitSelector;
import lib.app.main.core.stat.ActivityLifecycleReporter;
import reward.stat.EventTracker;
import lib.app.main.core.stat.SessionTracker;
import lib.app.main.core.stat.StatInitializer;
import lib.app.main.core.stat.StatReporter;
import lib.app.main.core.util.AppUtils;
import lib.app.main.core.util.ChannelUtils;
import lib.app.main.core.util.DateUtils;
import lib.app.main.core.util.SpUtils;
import reward.util.StringUtils;
import app.util.TimeFormatter;
import lib.feedback.ali.sdk.api.impl.FeedbackSdk;
import lib.notify.plugin.PluginRegistry;
import lib.notify.plugin.config.NotificationConfig;
import e.B.b.ui.AppInitializer;
import app.util.Logger;
import lib.tracking.appsflyer.AppsFlyerHelper;

import java.util.HashMap;
import java.util.Map;

public class App extends Application implements Configuration.Provider {

    /**
     * Shared WeChat handle, set in initWeChat; stays null until onCreate has run that step.
     */
    public static IWXAPI wxApi;
    public static App instance;

    /**
     * True only on the process start that finds no "sp_first_launch" preference, because onCreate
     * writes false right after reading it.
     */
    public static boolean firstLaunch;

    /**
     * Epoch millis of the latest foreground entry; 0 until onForegroundActivity runs, so
     * reportSessionUsage before that records the full current epoch time.
     */
    public long sessionStartTime = 0L;
    public int activityCount = 0;
    public boolean resumed = false;

    /**
     * Created with this App, so it can drive the counters and session bridges below.
     */
    public ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleHandler(this);

    public static void dispatchTrackerInfo(App app, String key, TrackerInfo trackerInfo) {
        app.reportTrackerInfo(key, trackerInfo);
    }

    /**
     * Post-increment: returns the count before the change, e.g. 0 is returned while the field
     * becomes 1.
     */
    public static int incrementActivityCount(App app) {
        return app.activityCount++;
    }

    /**
     * Also post-decrement, so a caller sees the old value, e.g. 1 is returned and the field
     * becomes 0.
     */
    public static int decrementActivityCount(App app) {
        return app.activityCount--;
    }

    public static boolean isResumed(App app) {
        return app.resumed;
    }

    public static void endSession(App app) {
        app.reportSessionUsage();
    }

    public static int activityCountOf(App app) {
        return app.activityCount;
    }

    public static void dispatchForeground(App app, Activity activity) {
        app.onForegroundActivity(activity);
    }

    /**
     * Returns the value just stored, letting callers assign and test in one expression.
     */
    public static boolean setResumed(App app, boolean resumed) {
        app.resumed = resumed;
        return resumed;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must follow super.attachBaseContext so the secondary dex files are loadable before
        // onCreate touches classes from them.
        MultiDex.install(this);
    }

    public final void initThirdPartySdks() {
        //百度统计
        StatService.start(this);

        //腾讯Bugly
        Bugly.init(getApplicationContext(), getString(R.string.bugly_app_id), false);
        // Enables automatic upgrade checks, allows downloads on 4G and limits the upgrade prompt
        // to MainActivity.
        Beta.autoCheckUpgrade = true;
        Beta.autoDownloadOn4g = true;
        Beta.upgradeCheckPeriod = 10 * 60L * 1000L; //10 minutes in milliseconds
        Beta.canShowUpgradeActs.add(MainActivity.class);

        //AppsFlyer
        initAppsFlyer();
        // Runs right after AppsFlyer so EventTracker and StatInitializer are ready before the
        // Tencent statistics and ad SDKs that follow.
        initStatistics();

        //腾讯APP统计
        StatConfig.setDebugEnable(true);
        com.tencent.stat.StatService.registerActivityLifecycleCallbacks(this);

        // TorneRel and Insight come before feedback, notification, WeChat, GDT and push;
        // AppInitializer, the date refresh and CloudMatch run last.
        initTorneRelAds();
        initAliFeedback();
        initNotificationPlugin();
        initWeChat();
        initGdtAction();
        initXgPush();

        AppInitializer.init(this);

        DateUtils.refresh();

        // Uses the same AppConfig.accountKey that initXgPush binds, so AppConfig.init in onCreate
        // must have run first.
        CloudMatch.get()
                .init(this, AppConfig.accountKey, getString(R.string.cloud_match_alias));
    }

    public final void initTorneRelAds() {
        // init tt
        try {
            // Exceptions are caught so a failed TT setup still lets the unit tag, TorneRel and
            // Insight steps below run.
            TTAdSdk.init(this,
                    new TTAdConfig.Builder()
                            .appId(getString(R.string.tt_app_id))
                            .useTextureView(true)
                            .appName(AppUtils.getAppName(this))
                            .allowShowNotify(true)
                            .allowShowPageWhenScreenLock(true)
                            .debug(false)
                            .directDownloadNetworkType(1, 2, 3, 4, 5)
                            .supportMultiProcess(false)
                            .build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The ad unit tag is applied before TorneRel is initialised so unit selection is in place
        // when ads are requested.
        AdUnitSelector.setupUnitWithTag(AppConfig.getConfig().adUnitTag);

        // Consent is set on the default instance before initialize so the SDK starts with it
        // already applied.
        TorneRelAds.getDefault().setGdprConsent(true);
        TorneRelAdsConfiguration configuration = new TorneRelAdsConfiguration.Builder(this)
                .appId(getString(R.string.wesdk_app_id))
                .build();

        TorneRelAds.getDefault().initialize(this, configuration);

        TorneRelAds.getDefault().setLogEnable(false);

        // Insight is set up only here, after TorneRel initialisation.
        initInsight();
    }

    public final void initAppsFlyer() {
        String appsFlyerKey = "YOUR_APPSFLYER_DEV_KEY";
        // Returning here skips every AppsFlyer call below, including the cached-status restore and
        // tracking start.
        if (TextUtils.isEmpty(appsFlyerKey)) {
            return;
        }

        AppsFlyerHelper appsFlyerHelper = AppsFlyerHelper.getInstance(this);
        appsFlyerHelper.setDebugMode(false);
        appsFlyerHelper.setAutoTrack(true);
        appsFlyerHelper.setListener(new AppsFlyerStatusListener(this));
        // A conversion status saved by an earlier run is pushed into the shared helper before the
        // SDK starts, so it is available before any new callback arrives.
        String status = SpUtils.getString("sp_af_status", "");
        if (!TextUtils.isEmpty(status)) {
            AppsFlyerHelper.getSharedInstance().setConversionData(status);
        }

        AfConversionListener conversionListener = new AfConversionListener(this);
        AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
        // The out-of-store channel is set only when configured; otherwise the SDK default applies.
        if (!StringUtils.isEmpty(AppConfig.getConfig().outOfStoreChannel)) {
            appsFlyerLib.setOutOfStore(AppConfig.getConfig().outOfStoreChannel);
        }
        appsFlyerLib.setCollectOaid(true);
        appsFlyerLib.setCollectAndroidID(true);
        appsFlyerLib.setCollectIMEI(true);
        // init needs the key and conversion listener before startTracking, so these two calls must
        // stay in this order.
        appsFlyerLib.init(appsFlyerKey, conversionListener, getApplicationContext());
        appsFlyerLib.startTracking(this);
    }

    public final void initAliFeedback() {
        FeedbackSdk.init(this, getString(R.string.ali_feedback_key), getString(R.string.ali_feedback_secret));
    }

    /**
     * Called only from initTorneRelAds, so Insight reporting depends on that method running.
     */
    public final void initInsight(){
        InsightManager.getInstance().init(getApplicationContext());
        InsightManager.getInstance().setReportStatus(true);
        InsightManager.getInstance().registerTrackListener(new InsightTrackListener(this));
    }

    public final void initNotificationPlugin() {
        NotificationConfig config = new NotificationConfig(
                getString(R.string.app_name),
                "读小说领红包",
                R.mipmap.ic_launcher,
                (context, intent) -> {
                    try {
                        Intent toMain = new Intent(context, MainActivity.class);
                        // Activities are ContextThemeWrapper instances; any other context needs
                        // FLAG_ACTIVITY_NEW_TASK because it has no task to start into.
                        if (!(context instanceof ContextThemeWrapper)) {
                            toMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // CLEAR_TOP brings back an existing MainActivity and removes activities
                        // above it instead of stacking another copy.
                        toMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(toMain);
                    } catch (Exception e) {
                    }
                }
        );

        PluginRegistry.register(this, PluginRegistry.PluginType.ROGUE, config, new NotificationPluginListener(this));
    }

    public final void initStatistics() {
        EventTracker.getInstance().init();
        StatInitializer.init();
    }

    public final void initGdtAction() {
        // GDT starts only when the config enables it, using the app and position ids from that
        // same config.
        if (AppConfig.getConfig().gdtEnabled) {
            GDTAction.init(this, AppConfig.getConfig().gdtAppId, AppConfig.getConfig().gdtPosId);
        }
    }

    public final void initWeChat() {
        String appId = getString(R.string.wx_appid);
        // Stored in the static field before the receiver is registered, so getWxApi and
        // getWeChatApi return the same object to all callers.
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        wxApi.registerApp(appId);
        // The receiver is given the same app id used for registerApp above.
        registerReceiver(new WxRefreshReceiver(this, appId),
                new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so code reached from the SDK setup below can use getInstance.
        instance = this;

        // Must precede every AppConfig.getConfig() read in the init methods.
        AppConfig.init(this);

        // install an empty VM policy (no detections)
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Detection is added only on API 18 and above; the builder is changed after setVmPolicy
        // has already taken its built policy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }

        firstLaunch = SpUtils.getBoolean("sp_first_launch", true);
        SpUtils.putBoolean("sp_first_launch", false);
        // The first-launch timestamp is written once and never replaced; reportRetention measures
        // days from it.
        String firstLaunchedTime = SpUtils.getString("sp_first_launched_time", "");
        if (StringUtils.isEmpty(firstLaunchedTime)) {
            SpUtils.putString("sp_first_launched_time", TimeFormatter.now());
        }
        // All three callback sets are registered before the SDKs start, so activities launched
        // during SDK setup are already observed.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        registerActivityLifecycleCallbacks(new ActivityDurationTracker());
        registerActivityLifecycleCallbacks(new ActivityLifecycleReporter());

        initThirdPartySdks();

        // Runs after every SDK has been set up.
        ChannelUtils.init();
    }

    /** WorkManager starts on its first use with this (the build merges no library manifest). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public final void initXgPush() {
        // xg 初始化
        XGPushManager.registerPush(this, new XgPushCallback(this));

        // The account key serves both as the bound account and as the push tag.
        XGPushManager.bindAccount(getApplicationContext(), AppConfig.accountKey);
        XGPushManager.setTag(this, AppConfig.accountKey);
    }

    public final void reportRetention() {
        try {
            // Both timestamps are turned into whole days since the epoch by dividing the
            // millisecond difference by 86,400,000; e.g. first day 19000 and today 19002 give day
            // "2".
            long firstLaunchMillis = TimeFormatter.getTimeDifference(SpUtils.getString("sp_first_launched_time", ""), "1970-01-01 00:00:00", 1);
            long firstLaunchDay = firstLaunchMillis / 1000 / 60 / 60 / 24;
            long today = TimeFormatter.getTimeDifference(TimeFormatter.now(), "1970-01-01 00:00:00", 1) / 1000 / 60 / 60 / 24;
            long dayDifference = today - firstLaunchDay;
            // Same-day launches (difference 0) send nothing.
            if (dayDifference >= 1) {
                boolean retentionReported = SpUtils.getBoolean("sp_retention_reported", false);
                if (!retentionReported) {
                    // The flag is written before the event, so the retention report goes out at
                    // most once per install, even if tracking throws.
                    SpUtils.putBoolean("sp_retention_reported", true);
                    Map<String, String> data = new HashMap<>();
                    data.put("day", dayDifference + "");
                    EventTracker.getInstance().track("retention_report", data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static App getInstance() {
        return instance;
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    public static IWXAPI getWeChatApi() {
        return wxApi;
    }

    public static String getChannelName() {
        return ChannelUtils.getChannel();
    }

    /**
     * Records the time elapsed since the last onForegroundActivity; e.g. a session started at
     * 1,000 and ended at 61,000 records 60,000 ms.
     */
    public final void reportSessionUsage() {
        DateUtils.refresh();
        SessionTracker.recordSession(System.currentTimeMillis() - sessionStartTime);
    }

    public int getActivityCount() {
        return activityCount;
    }

    /**
     * Refreshes dates and checks retention before resetting the session start, so each foreground
     * entry begins a new timing window.
     */
    public final void onForegroundActivity(Activity activity) {
        DateUtils.refresh();
        reportRetention();
        sessionStartTime = System.currentTimeMillis();
    }

    public final void reportTrackerInfo(String key, TrackerInfo trackerInfo) {
        // An empty key or null info is dropped silently, and so is an info with no AdContentInfo
        // further down.
        if (TextUtils.isEmpty(key) || trackerInfo == null) {
            return;
        }

        Logger.info("App", "report2Shushuo reportTrackerInfo:" + trackerInfo.toString());

        try {
            Map<String, String> data = new HashMap<>();
            data.put("network", String.valueOf(trackerInfo.getNetworkId()));
            data.put("unit", trackerInfo.getAdUnitId());
            data.put("type", String.valueOf(trackerInfo.getAdType()));
            AdContentInfo adContentInfo = trackerInfo.getAdContentInfo();
            if (adContentInfo != null) {
                String advertiserId = "";
                // The fallback order for the advertiser value depends on the network: Toutiao app
                // ads try title, advertiser, body; other Toutiao ads try advertiser, body, title;
                // all other networks try advertiser, title, body.
                if (trackerInfo.getNetworkId() == Network.TOUTIAO.getNetworkId()) {
                    if (adContentInfo.getIsApp() == AdContentInfo.IsApp.YES) {
                        advertiserId = adContentInfo.getTitle();
                        if (TextUtils.isEmpty(advertiserId)) {
                            advertiserId = adContentInfo.getAdvertiser();
                        }
                        if (TextUtils.isEmpty(advertiserId)) {
                            advertiserId = adContentInfo.getBody();
                        }
                    } else {
                        advertiserId = adContentInfo.getAdvertiser();
                        if (TextUtils.isEmpty(advertiserId)) {
                            advertiserId = adContentInfo.getBody();
                        }
                        if (TextUtils.isEmpty(advertiserId)) {
                            advertiserId = adContentInfo.getTitle();
                        }
                    }
                } else {
                    advertiserId = adContentInfo.getAdvertiser();
                    if (TextUtils.isEmpty(advertiserId)) {
                        advertiserId = adContentInfo.getTitle();
                    }
                    if (TextUtils.isEmpty(advertiserId)) {
                        advertiserId = adContentInfo.getBody();
                    }
                }
                // Nothing is reported unless some field supplied a non-empty advertiser value; any
                // exception in this block is swallowed.
                if (!TextUtils.isEmpty(advertiserId)) {
                    data.put("advertiser", advertiserId);
                    StatReporter.report(this, key, data);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Measures how long selected ad activities stay visible, keyed by activity instance from start
     * to stop.
     */
    private static class ActivityDurationTracker implements ActivityLifecycleCallbacks {

        public final Map<Activity, Long> startTimes = new HashMap<>();

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Each activity keeps its own start time: the next activity starts before this one
            // stops.
            startTimes.put(activity, System.currentTimeMillis());
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            try {
                String className = activity.getClass().getName();
                // If no start was recorded for this activity, remove returns null, unboxing
                // throws, and the catch below logs it, so no event is sent.
                long duration = System.currentTimeMillis() - startTimes.remove(activity);
                String time;
                // Up to one minute is reported in whole seconds, longer in whole minutes with
                // truncation: 45,300 ms gives "45秒", 150,000 ms gives "2分".
                if (duration <= 60 * 1000) {
                    time = duration / 1000 + "秒";
                } else {
                    time = duration / 1000 / 60 + "分";
                }
                Map<String, String> data = new HashMap<>();
                data.put("time", time);
                // Only the five listed ad activity classes produce an event, each with its own
                // event name; every other activity is timed but not reported.
                if (className.equals("com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity")) {
                    data.put("className", "com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity");
                    EventTracker.getInstance().track("toutiao_msg_ad_show_time", data);
                } else if (className.equals("com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity")) {
                    data.put("className", "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity");
                    EventTracker.getInstance().track("toutiao_award_video_show_time", data);
                } else if (className.equals("com.qq.e.ads.ADActivity")) {
                    data.put("className", "com.qq.e.ads.ADActivity");
                    EventTracker.getInstance().track("tx_msg_ad_show_time", data);
                } else if (className.equals("com.qq.e.ads.PortraitADActivity")) {
                    data.put("className", "com.qq.e.ads.PortraitADActivity");
                    EventTracker.getInstance().track("tx_award_video_ad_show_time", data);
                } else if (className.equals("com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity")) {
                    data.put("className", "com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity");
                    EventTracker.getInstance().track("toutiao_full_screen_video_time", data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

    }

}
