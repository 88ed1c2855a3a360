// Stand-in for XG push (not served): there is no push service here, so registering fails (on
// the main looper) and account and tag are not kept.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {
    public static void registerPush(Context context, XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFail(null, -1, "no push service"));
    }

    public static void bindAccount(Context context, String account) {
    }

    public static void setTag(Context context, String tag) {
    }
}
