package com.tornerel.ads.exchange;

import org.json.JSONObject;

/**
 * Global exchange settings, read from one setting: the system property "tornerel.exchange", a
 * JSON object with the keys domain (ends with "/"), token, pub_name, tag_id, ad_unit_id,
 * test_mode, and ip_url (public-IP check) and event_url (SDK events), which override the URLs the
 * client gives. The program that starts this client sets it; an unset key reads as "", and an
 * unset URL as the client's own.
 */
public class DspMob {
    public static final String SETTING = "tornerel.exchange";

    private static JSONObject settings() {
        try {
            // Read again on every call, so a changed property takes effect at once; a missing or
            // invalid value reads as an empty object.
            return new JSONObject(System.getProperty(SETTING, "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static String getDomain() {
        return settings().optString("domain");
    }

    public static String getToken() {
        return settings().optString("token");
    }

    public static String getPubName() {
        return settings().optString("pub_name");
    }

    public static String getTagId() {
        return settings().optString("tag_id");
    }

    public static String getAdUnitId() {
        return settings().optString("ad_unit_id");
    }

    public static boolean isTestMode() {
        return settings().optBoolean("test_mode");
    }

    public static String getIpUrl(String defaultUrl) {
        // A key that is present wins, even when set to "".
        return settings().optString("ip_url", defaultUrl);
    }

    public static String getEventUrl(String defaultUrl) {
        return settings().optString("event_url", defaultUrl);
    }
}
