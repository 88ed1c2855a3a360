/*
 * Collects the device fields of a bid request and writes them under their OpenRTB keys. Screen,
 * ids, agent, IP and carrier arrive through DeviceBuilder, while OS name, version, make and model
 * are read from Build each time toJson runs. A Carrier, if set, adds two flat keys rather than a
 * nested object.
 */
package com.tornerel.ads.exchange.rtb.bid.device;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The OpenRTB "device" object of a bid request.
 */
public class Device {
    public int screenWidth;
    public int screenHeight;
    /**
     * The display density multiplier, for example 2.0 on a 320 dpi screen, written as pxratio.
     */
    public float screenDensity;
    public String gaid;
    public String userAgent;
    public String ip;
    public Carrier carrier;

    public static DeviceBuilder builder() {
        return new DeviceBuilder();
    }

    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            // If the WebView agent cannot be had, the http.agent system property is used instead.
            // String.valueOf turns a missing property into the text "null".
            return String.valueOf(System.getProperty("http.agent"));
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ua", userAgent);
        json.put("ip", ip);
        json.put("ifa", gaid);
        json.put("w", screenWidth);
        json.put("h", screenHeight);
        // The float is widened to double for JSON. 2.75f stays 2.75, but 1.1f becomes
        // 1.100000023841858.
        json.put("pxratio", (double) screenDensity);
        json.put("os", "android");
        json.put("osv", Build.VERSION.RELEASE);
        json.put("make", Build.MANUFACTURER);
        json.put("model", Build.MODEL);
        // Without a Carrier, both the carrier and mccmnc keys are absent.
        if (carrier != null) {
            json.put("carrier", carrier.name);
            json.put("mccmnc", carrier.mccMnc);
        }
        return json;
    }

    public static class DeviceBuilder {
        /**
         * build returns this one instance, so later setter calls still change the Device already
         * built.
         */
        private final Device device = new Device();

        public DeviceBuilder setScreenWidth(int width) {
            device.screenWidth = width;
            return this;
        }

        public DeviceBuilder setScreenHeight(int height) {
            device.screenHeight = height;
            return this;
        }

        public DeviceBuilder setScreenDensity(float density) {
            device.screenDensity = density;
            return this;
        }

        public DeviceBuilder setGaid(String gaid) {
            device.gaid = gaid;
            return this;
        }

        public DeviceBuilder setUserAgent(String userAgent) {
            device.userAgent = userAgent;
            return this;
        }

        public DeviceBuilder setIp(String ip) {
            device.ip = ip;
            return this;
        }

        public DeviceBuilder setCarrier(Carrier carrier) {
            device.carrier = carrier;
            return this;
        }

        public Device build() {
            return device;
        }
    }
}
