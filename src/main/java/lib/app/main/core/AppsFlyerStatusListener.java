package lib.app.main.core;

import com.melrilin.punch.app.App;

import java.util.HashMap;
import java.util.Map;

import lib.tracking.appsflyer.AppsFlyerHelper;
import reward.stat.EventTracker;

/**
 * Reports the install's attribution status each time AppsFlyerHelper gets it (restored at start
 * or newly answered).
 */
public class AppsFlyerStatusListener implements AppsFlyerHelper.Listener {
    public final App app;

    public AppsFlyerStatusListener(App app) {
        this.app = app;
    }

    @Override
    public void onConversionData(String status) {
        // This runs on each restore and each answer, so one install can report the same status
        // many times.
        Map<String, String> data = new HashMap<>();
        data.put("status", status);
        EventTracker.getInstance().track("af_status", data);
    }
}
