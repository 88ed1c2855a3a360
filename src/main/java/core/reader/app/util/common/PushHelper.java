/*
 * Starts Umeng push registration for the device and reports the app start to the push agent. The
 * registration outcome only goes to the log: the device token on success, or the code and message
 * on failure.
 */
package core.reader.app.util.common;

import android.app.Activity;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import app.util.Logger;

/** Registers this device with Umeng push and counts the app start for it. */
public class PushHelper {

    public static void register(Activity activity) {
        PushAgent agent = PushAgent.getInstance(activity);
        agent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Logger.info("PushHelper", "push registered: " + deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                Logger.e("PushHelper", "push register failed: " + code + " " + message);
            }
        });
        agent.onAppStart();
    }
}
