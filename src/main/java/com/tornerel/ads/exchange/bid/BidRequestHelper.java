/*
 * Gives small static lookups used to reach the bid server: the app label, HTTP headers, and URLs
 * built from the domain, publisher name and token held by DspMob. buildUrl packs device and slot
 * details into query parameters for the ssp path, while getBidUrl only names the bid path.
 */
package com.tornerel.ads.exchange.bid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tornerel.ads.exchange.DspMob;
import com.tornerel.ads.exchange.rtb.bid.device.Device;
import com.tornerel.ads.exchange.util.Logger;
import com.tornerel.ads.exchange.network.IpHelper;
import com.tornerel.ads.exchange.network.device.GaidProvider;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class BidRequestHelper {

    public static String getAppName(Context context) {
        String appName;

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            appName = packageManager.getApplicationLabel(appInfo).toString();
        } catch (Exception | Error e) {
            appName = "";
            e.printStackTrace();
        }
        return appName;
    }

    public static Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Accept-Encoding", "gzip");
        // Accept-Encoding is always gzip; the token header takes a fixed literal in test mode and
        // DspMob's token otherwise.
        if (DspMob.isTestMode()) {
            map.put("X-SSP-Token", "YOUR_TEST_SSP_TOKEN");
        } else {
            map.put("X-SSP-Token", getToken());
        }

        return map;
    }

    public static String getPubName() {
        return DspMob.getPubName();
    }

    public static String getToken() {
        return DspMob.getToken();
    }

    public static String getDomain() {
        return DspMob.getDomain();
    }

    public static String buildUrl(Context context, int adWidth, int adHeight, float bidFloor) {
        String appName = getAppName(context);
        // Domain and pub name are joined with no separator, so any slash must already be in the
        // domain value. Only ua and name go through URLEncoder.encode, and the other values are
        // inserted as they are; width 320, height 50 and floor 0.5f give w=320&h=50&bidfloor=0.5.
        // The tag id comes from DspMob, not from a parameter.
        String url = getDomain() + getPubName() + "/ssp?ua=" + URLEncoder.encode(Device.getUserAgent(context)) +
                "&ip=" + IpHelper.getInstance().currentIp() +
                "&did=" + GaidProvider.getGaid(context) +
                "&bundle=" + context.getPackageName() +
                "&name=" + URLEncoder.encode(appName) +
                "&w=" + adWidth +
                "&h=" + adHeight +
                "&bidfloor=" + bidFloor +
                "&tagid=" + DspMob.getTagId();
        return url;
    }

    public static String getBidUrl() {
        // Builds the same domain-plus-pub-name prefix as buildUrl with /bid appended, once for the
        // log line and once for the return value.
        Logger.log("BidRequestHelper", "request url is " + getDomain() + getPubName() + "/bid");
        return  getDomain() + getPubName() + "/bid";
    }
}
