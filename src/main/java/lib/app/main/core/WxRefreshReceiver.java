package lib.app.main.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melrilin.punch.app.App;

/** WeChat asks apps to register again: the app id is registered with App's WeChat API. */
public class WxRefreshReceiver extends BroadcastReceiver {
    public final App app;
    public final String appId;

    public WxRefreshReceiver(App app, String appId) {
        this.app = app;
        this.appId = appId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read. The id given at construction is registered again.
        App.getWxApi().registerApp(appId);
    }
}
