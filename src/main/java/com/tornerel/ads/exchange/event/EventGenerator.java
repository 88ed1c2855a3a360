/*
 * Builds the JSON body of an analytics event as a string. It holds ad ids from DspMob, OS and
 * device fields from Build, connection type, app version and device identifiers, plus the event
 * name. A nested event_value object holds a local timestamp. Both overloads write the same keys:
 * the two-argument one leaves description empty and the three-argument one fills it. On
 * JSONException the stack trace is printed and an empty string is returned, and EventSubmitter
 * then posts that empty body as is.
 */
package com.tornerel.ads.exchange.event;

import android.content.Context;
import android.os.Build;

import com.tornerel.ads.exchange.DspMob;
import com.tornerel.ads.exchange.rtb.bid.app.App;
import com.tornerel.ads.exchange.util.ConnectionInfo;
import com.tornerel.ads.exchange.rtb.bid.ext.DeviceIdHelper;
import com.tornerel.ads.exchange.util.Logger;
import com.tornerel.ads.exchange.network.device.GaidProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class EventGenerator {

    public static String buildEvent(Context context, String event) {
        try {
            JSONObject eventInfo = new JSONObject();
            eventInfo.put("app_id", DspMob.getTagId());
            eventInfo.put("aduint_id", DspMob.getAdUnitId());
            // med_id and req_id are written as empty strings, so the keys appear in every event
            // even with no value.
            eventInfo.put("med_id", "");
            eventInfo.put("os", 1);
            eventInfo.put("os_v", Build.VERSION.RELEASE);
            eventInfo.put("model", Build.MODEL);
            eventInfo.put("brand", Build.BRAND);
            eventInfo.put("conn_type", ConnectionInfo.getConnectionType(context));
            eventInfo.put("app_v", App.getVersion(context));
            eventInfo.put("sdk_v", 14);
            eventInfo.put("req_id", "");
            eventInfo.put("imei", DeviceIdHelper.getImei(context));
            // The identifier helpers are called on every build. GaidProvider keeps its result in a
            // static field after the first lookup, so later events skip that query.
            eventInfo.put("gaid", GaidProvider.getGaid(context));
            eventInfo.put("aid", DeviceIdHelper.getAndroidId(context));
            eventInfo.put("oaid", DeviceIdHelper.getOaid(context));
            eventInfo.put("event_name", event);
            // event_value nests the per-event data. In this overload only time is filled and the
            // other four fields are empty strings.
            JSONObject eventValue = new JSONObject();
            eventValue.put("time", currentTimestamp());
            eventValue.put("description", "");
            eventValue.put("result", "");
            eventValue.put("source","");
            eventValue.put("ecpm","");
            eventInfo.put("event_value", eventValue);
            Logger.log("EventGenerator", "the json info" + eventInfo.toString());

            return eventInfo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String buildEvent(Context context, String event, String description) {
        try {
            JSONObject eventInfo = new JSONObject();
            eventInfo.put("app_id", DspMob.getTagId());
            eventInfo.put("aduint_id", DspMob.getAdUnitId());
            eventInfo.put("med_id", "");
            eventInfo.put("os", 1);
            eventInfo.put("os_v", Build.VERSION.RELEASE);
            eventInfo.put("model", Build.MODEL);
            eventInfo.put("brand", Build.BRAND);
            eventInfo.put("conn_type", ConnectionInfo.getConnectionType(context));
            eventInfo.put("app_v", App.getVersion(context));
            eventInfo.put("sdk_v", 14);
            eventInfo.put("req_id", "");
            eventInfo.put("imei", DeviceIdHelper.getImei(context));
            eventInfo.put("gaid", GaidProvider.getGaid(context));
            eventInfo.put("aid", DeviceIdHelper.getAndroidId(context));
            eventInfo.put("oaid", DeviceIdHelper.getOaid(context));
            eventInfo.put("event_name", event);
            JSONObject eventValue = new JSONObject();
            eventValue.put("time", currentTimestamp());
            // The only line that differs from the two-argument overload: the caller's description
            // goes into event_value instead of an empty string.
            eventValue.put("description", description);
            eventValue.put("result", "");
            eventValue.put("source","");
            eventValue.put("ecpm","");
            eventInfo.put("event_value", eventValue);
            Logger.log("EventGenerator", "the json info" + eventInfo.toString());

            return eventInfo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }



    /**
     * Formats the current time in the device's default time zone with a numeric offset at the end,
     * for example +0000 for UTC. A new SimpleDateFormat per call means no instance is shared
     * across threads, and that class is not thread-safe.
     */
    public static String currentTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date());
    }


}
