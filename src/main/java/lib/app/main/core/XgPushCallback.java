package lib.app.main.core;

import com.melrilin.punch.app.App;
import com.tencent.android.tpush.XGIOperateCallback;

import app.util.Logger;

/** The result of the XG push registration: the device token, or why it failed. */
public class XgPushCallback implements XGIOperateCallback {
    public final App app;

    public XgPushCallback(App app) {
        this.app = app;
    }

    @Override
    public void onSuccess(Object data, int flag) {
        // The token arrives in data; it is only logged, not kept.
        Logger.info("XGPush", "registered, token " + data);
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        // Nothing retries here; the code and message go to the log.
        Logger.info("XGPush", "register failed " + errCode + ": " + msg);
    }
}
