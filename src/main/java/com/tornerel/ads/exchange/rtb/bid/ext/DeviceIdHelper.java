/*
 * Gathers device identifiers and connection facts for the ext part of a bid request. Each static
 * getter reads one value from the platform and turns any failure into "" or 0. ExtBuilder collects
 * those values into an instance that toJson writes out. getLimitAdTracking goes through
 * GaidClient, so it gives a real answer only when that call succeeds.
 */
package com.tornerel.ads.exchange.rtb.bid.ext;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tornerel.ads.exchange.network.device.GaidClient;

import java.net.NetworkInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device ids for the "ext" object of a bid request and for SDK events. An id the device does not
 * give (no permission, no such interface) reads as "".
 */
public class DeviceIdHelper {
    public String androidId;
    public String imei;
    public String mac;
    /**
     * Written as connectiontype. ConnectionInfo.getConnectionType yields codes 0 to 3 in this
     * scheme.
     */
    public int connectionType;
    /**
     * Written as lmt, as 1 or 0 in the form getLimitAdTracking returns.
     */
    public int limitAdTracking;

    public static ExtBuilder builder() {
        return new ExtBuilder();
    }

    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without phone-state permission getDeviceId throws SecurityException, and the catch
            // turns it into "". A null manager also lands there, as a NullPointerException.
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMac(Context context) {
        try {
            // Only the interface named wlan0 is read. A device with no such interface, or no
            // hardware address, gets "".
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : address) {
                // Each byte becomes two upper-case hex digits with colons between them, so bytes
                // 0x0A and 0xFF give "0A:FF". %02X prints a negative byte as its unsigned value,
                // so -1 gives FF.
                sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The open anonymous device id needs a vendor identifier service; without one it is "".
     */
    public static String getOaid(Context context) {
        return "";
    }

    /**
     * 1 when the user limits ad tracking; 0 when not, or when the advertising id service cannot be
     * asked (for instance from the main thread).
     */
    public static int getLimitAdTracking(Context context) {
        try {
            return GaidClient.getInfo(context).isLimitAdTrackingEnabled() ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A null string field is left out of the JSON, since put with null removes the key. The int
     * fields are always written.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("androidid", androidId);
        json.put("imei", imei);
        json.put("mac", mac);
        json.put("connectiontype", connectionType);
        json.put("lmt", limitAdTracking);
        return json;
    }

    public static class ExtBuilder {
        /**
         * build returns this one instance, so later setter calls still change the result.
         */
        private final DeviceIdHelper ext = new DeviceIdHelper();

        public ExtBuilder setAndroidId(String androidId) {
            ext.androidId = androidId;
            return this;
        }

        public ExtBuilder setImei(String imei) {
            ext.imei = imei;
            return this;
        }

        public ExtBuilder setMac(String mac) {
            ext.mac = mac;
            return this;
        }

        public ExtBuilder setConnectionType(int connectionType) {
            ext.connectionType = connectionType;
            return this;
        }

        public ExtBuilder setLimitAdTracking(int limitAdTracking) {
            ext.limitAdTracking = limitAdTracking;
            return this;
        }

        public DeviceIdHelper build() {
            return ext;
        }
    }
}
