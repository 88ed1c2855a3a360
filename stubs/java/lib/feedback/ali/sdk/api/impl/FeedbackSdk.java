// Stand-in for the Ali feedback SDK (not served): it keeps the app key and secret it is started
// with; there is no feedback service here.
package lib.feedback.ali.sdk.api.impl;

import android.app.Application;

public class FeedbackSdk {
    public static String appKey;
    public static String appSecret;

    public static void init(Application application, String key, String secret) {
        appKey = key;
        appSecret = secret;
    }
}
