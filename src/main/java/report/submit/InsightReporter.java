/*
 * Builds a JSON report of one ad event from the tracker's content info plus app and SDK details.
 * It encrypts that report with AES-CBC, using a key and IV read from shared preferences, and posts
 * it in the background wrapped under "data". Nothing is built while the insight manager's report
 * status is off. The wrapped body is also given to RetryingCallback, which caches it in the event
 * cache when the post fails.
 */
package report.submit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.fodlab.insight.InsightManager;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.tracker.TrackerInfo;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.internal.utils.SpUtil;

import ads.support.util.AesCbcEncoder;
import ads.support.util.CloudConfigLoader;
import ads.support.util.PackageUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class InsightReporter {
    /** The setting (a system property) with the report host's base URL. */
    public static final String SETTING = "insight.report";

    /**
     * Only JSON errors are caught and logged here; any other exception thrown while reading the
     * tracker or its content info reaches the caller.
     */
    public static void reportAd(Context context, TrackerInfo trackerInfo, String actionType) {
        if (!InsightManager.getInstance().getReportStatus()) return;
        try {
            JSONObject obj = new JSONObject();
            AdContentInfo contentInfo = trackerInfo.getAdContentInfo();
            obj.put("title", contentInfo.getTitle());
            obj.put("sub_title", contentInfo.getSubTitle());
            obj.put("body", contentInfo.getBody());
            obj.put("advertiser", contentInfo.getAdvertiser());
            obj.put("call_to_action", contentInfo.getCallToAction());
            obj.put("pkg_name", contentInfo.getPkgName());
            // Enum-valued fields are sent as their ordinal positions, so reordering those enums
            // changes the numbers the report carries.
            obj.put("is_app", contentInfo.getIsApp().ordinal());
            obj.put("content_type", contentInfo.getContentType().ordinal());
            obj.put("render_type", contentInfo.getRenderType().ordinal());
            obj.put("ad_mode", contentInfo.getAdMode());
            obj.put("icon_url", contentInfo.getIconUrl());
            obj.put("image_url", contentInfo.getImageUrl());
            obj.put("video_url", contentInfo.getVideoUrl());
            obj.put("click_url", contentInfo.getClickUrl());
            obj.put("rating", contentInfo.getRatinig());
            obj.put("price", contentInfo.getPrice());
            obj.put("store", contentInfo.getStore());

            PackageInfo packageInfo = PackageUtil.getPackageInfo(context);
            obj.put("app_id", TorneRelAds.getDefault().getAppId());
            obj.put("adunit_id", trackerInfo.getAdUnitId());
            obj.put("med_id", trackerInfo.getLineItemId());
            // The os field is the constant 1 in every report.
            obj.put("os", 1);
            // Without package info the version is null, and JSONObject.put with a null value
            // removes the key, so "app_v" is simply absent; any other null getter result drops its
            // key the same way.
            obj.put("app_v", packageInfo != null ? packageInfo.versionName : null);
            obj.put("sdk_v", TorneRelAds.getDefault().getVersionCode());

            obj.put("action_type", actionType);
            obj.put("req_id", trackerInfo.getLineItemRequestId());

            String origin = obj.toString();
            // Encryption key and IV come from the cloud config; load it if not cached yet
            String key = SpUtil.getDefault().getString("cf_nm", "");
            // An empty cached key triggers a cloud config load and a second read; the IV is
            // handled the same way, so two loads happen when both are missing.
            if (TextUtils.isEmpty(key)) {
                CloudConfigLoader.loadConfig(context);
                key = SpUtil.getDefault().getString("cf_nm");
            }
            String iv = SpUtil.getDefault().getString("cf_iv", "");
            if (TextUtils.isEmpty(iv)) {
                CloudConfigLoader.loadConfig(context);
                iv = SpUtil.getDefault().getString("cf_iv");
            }
            // Only the encrypted form of the report leaves this method, wrapped as an object whose
            // single "data" field holds the ciphertext.
            String encrypted = AesCbcEncoder.encrypt(origin, key, iv);
            JSONObject wrapper = new JSONObject();
            wrapper.put("data", encrypted);

            // The base URL comes from the system property named by SETTING, or the default, and
            // "/ggza" is appended to either, so a base ending in a slash yields a double slash.
            String url = System.getProperty(SETTING, "https://config.adreport.example") + "/ggza";
            String contentBody = wrapper.toString();

            // The retry callback receives the wrapped encrypted body, so a failed send caches
            // exactly what was posted.
            ReportClient.send(url, contentBody, new RetryingCallback(context, contentBody));
        } catch (JSONException e) {
            LogUtil.e("Submitter", e.toString());
        }
    }
}
