package app.analytics;

import android.app.Activity;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.tencent.stat.StatService;

import e.B.b.ui.AppInitializer;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Fans each event out to Umeng and, depending on the method, AppsFlyer and Tencent MTA; failures are
 * swallowed.
 */
public class Analytics {

    public static Analytics instance;
    public Context context;

    /**
     * 得到Analytics单例
     *
     * @return 单例
     */
    public static Analytics getInstance(Context context) {
        if (instance == null) {
            init();
        }

        instance.setContext(context);
        return instance;
    }

    public final void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 初始化
     */
    public synchronized static void init() {
        if (instance == null) {
            instance = new Analytics();
        }
    }

    /**
     * 记录页面开始
     *
     * @param name 页面名字
     */
    public void onPageStart(String name) {
        UmengAnalytics.onPageStart(name);
    }

    /**
     * 记录页面结束
     *
     * @param name 页面名字
     */
    public void onPageEnd(String name) {
        UmengAnalytics.onPageEnd(name);
    }

    /**
     * 记录带参数的数据事件
     *
     * @param eventId 唯一事件ID
     * @param map     参数
     */
    public void trackEventWithParams(String eventId, Map<String, ?> map) {
        try {
            UmengAnalytics.onEventWithParams(context, eventId, (Map<String, String>) (Map) map);
            // AppsFlyer gets a copy typed Map<String, Object>; a null map skips AppsFlyer but
            // still reaches MTA.
            if (null != map) {
                Map<String, Object> param = new HashMap<>(map);
                AppsFlyerLib.getInstance().trackEvent(AppInitializer.getContext(), eventId, param);
            }
            Properties properties = new Properties();
            if (null != map) {
                properties.putAll(map);
            }
            StatService.trackCustomKVEvent(AppInitializer.getContext(), eventId, properties);
        } catch (Exception e) {
        }
    }

    /**
     * 记录数据事件
     *
     * @param eventId 唯一事件ID
     * @param label   参数
     */
    public void trackEventWithValue(String eventId, String label) {
        try {
            UmengAnalytics.onEventWithValue(context, eventId, label);
            StatService.trackCustomEvent(AppInitializer.getContext(), eventId, label);
        } catch (Exception e) {
        }
    }

    public void trackEvent(String eventId) {
        try {
            UmengAnalytics.onEvent(context, eventId);
            AppsFlyerLib.getInstance().trackEvent(AppInitializer.getContext(), eventId, null);
            StatService.trackCustomEvent(AppInitializer.getContext(), eventId);
        } catch (Exception e) {
        }
    }

    public void onResume(Activity activity) {
        UmengAnalytics.onResume(activity);
    }

    public void onPause(Activity activity) {
        UmengAnalytics.onPause(activity);
    }
}
