/*
 * Thin static wrappers that pass page, lifecycle and event tracking straight to Umeng's
 * MobclickAgent.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class UmengAnalytics {

    public static void onPageEnd(String name) {
        MobclickAgent.onPageEnd(name);
    }

    public static void onPageStart(String name) {
        MobclickAgent.onPageStart(name);
    }

    /**
     * Takes any Context, while onPause requires an Activity.
     */
    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    public static void onEventWithParams(Context context, String eventId, Map<String, String> params) {
        // A null or empty parameter map drops the event completely; it is not sent without
        // parameters.
        if (params != null && !params.isEmpty()) {
            MobclickAgent.onEvent(context, eventId, params);
        }
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEventWithValue(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void onEventValue(Context context, String eventId, Map map, int value) {
        MobclickAgent.onEventValue(context, eventId, map, value);
    }
}
