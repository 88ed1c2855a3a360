package lib.tracking.appsflyer;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

/**
 * The app's hold on AppsFlyer: debug logging, the install's conversion status (kept here and
 * handed to the listener when it is set) and the auto tracking switch.
 */
public class AppsFlyerHelper {
    public static AppsFlyerHelper instance;

    public final Context context;
    public boolean autoTrack;
    public Listener listener;
    public String conversionData;

    public interface Listener {
        void onConversionData(String data);
    }

    public AppsFlyerHelper(Context context) {
        // The application context is kept so the singleton never holds an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the same instance.
     */
    public static synchronized AppsFlyerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AppsFlyerHelper(context);
        }
        return instance;
    }

    /**
     * Null until getInstance has run once.
     */
    public static AppsFlyerHelper getSharedInstance() {
        return instance;
    }

    public void setDebugMode(boolean debug) {
        AppsFlyerLib.getInstance().setDebugLog(debug);
    }

    public void setAutoTrack(boolean autoTrack) {
        this.autoTrack = autoTrack;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only the listener present now is told; a listener set later must read conversionData itself.
     */
    public void setConversionData(String data) {
        conversionData = data;
        if (listener != null) {
            listener.onConversionData(data);
        }
    }
}
