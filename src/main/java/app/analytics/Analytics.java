package app.analytics;

import android.app.Activity;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import e.B.b.ui.AppInitializer;
import e.q.a.a.j.f_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Fans each event out to Umeng and, depending on the method, AppsFlyer and f_2; failures are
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
    public void trackEventWithParams(String eventId, Map<String, String> map) {
        try {
            UmengAnalytics.onEventWithParams(context, eventId, map);
            // AppsFlyer gets a copy typed Map<String, Object>; a null map skips AppsFlyer but
            // still reaches f_2.
            if (null != map) {
                Map<String, Object> param = new HashMap<>(map);
                AppsFlyerLib.getInstance().trackEvent(AppInitializer.getContext(), eventId, param);
            }
            f_2.a(AppInitializer.getContext(), eventId, map);
        } catch (Exception e) {
        }
    }

    /**
     * 记录数据事件
     *
     * @param eventId 唯一事件ID
     * @param s       参数
     */
    public void trackEventWithValue(String eventId, String s) {
        try {
            UmengAnalytics.onEventWithValue(context, eventId, s);
            f_2.a(AppInitializer.getContext(), eventId, s);
        } catch (Exception e) {
        }
    }

    public void trackEvent2(String eventId) {
        try {
            UmengAnalytics.onEvent(context, eventId);
            AppsFlyerLib.getInstance().trackEvent(AppInitializer.getContext(), eventId, null);
            f_2.a(AppInitializer.getContext(), eventId);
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
