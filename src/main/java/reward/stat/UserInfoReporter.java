package reward.stat;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.umeng.analytics.MobclickAgent;

import app.util.SpUtil;

/**
 * Tells the analytics SDKs who the coin server's user is, and when they log in.
 */
public class UserInfoReporter {
    private static String userId;

    public static void setUserId(Context context, String id) {
        // Only the id is remembered. reportLogin reads it later.
        userId = id;
        AppsFlyerLib.getInstance().setCustomerUserId(id);
    }

    public static void reportLogin(Context context) {
        SpUtil.putBoolean(context, "is_login", true);
        // Uses the last id given to setUserId. Before any has been set, this is null.
        MobclickAgent.onProfileSignIn(userId);
        AppsFlyerLib.getInstance().trackEvent(context.getApplicationContext(), "af_login", null);
    }
}
