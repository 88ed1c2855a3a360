package lib.app.main.core;

import com.appsflyer.AppsFlyerConversionListener;
import com.melrilin.punch.app.App;

import java.util.Map;

import lib.app.main.core.util.SpUtils;
import lib.tracking.appsflyer.AppsFlyerHelper;

/**
 * AppsFlyer's install attribution. Its af_status ("Organic" or "Non-organic") is saved as
 * sp_af_status and decides the "organic" flag that the screens read (default true): only a
 * non-organic install gets the bonus side.
 */
public class AfConversionListener implements AppsFlyerConversionListener {
    public final App app;

    public AfConversionListener(App app) {
        this.app = app;
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> data) {
        Object status = data == null ? null : data.get("af_status");
        // No data or no status leaves the saved values as they were.
        if (status == null) {
            return;
        }
        SpUtils.putString("sp_af_status", status.toString());
        // Only "Non-organic", in any letter case, turns the bonus side on. Any other status counts
        // as organic.
        SpUtils.putBoolean("organic", !"Non-organic".equalsIgnoreCase(status.toString()));
        AppsFlyerHelper.getInstance(app).setConversionData(status.toString());
    }

    /**
     * A failure keeps whatever was saved before.
     */
    @Override
    public void onConversionDataFail(String error) {
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> data) {
    }

    @Override
    public void onAttributionFailure(String error) {
    }
}
