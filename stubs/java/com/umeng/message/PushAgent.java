// Stand-in for Umeng push: the served SDK (com.umeng.umsdk:push) ships bytecode without stack map
// frames, which this JVM refuses to load. There is no push service here, so registering fails (on
// the main looper); onAppStart counts nothing.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {
    private static final PushAgent instance = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("-1", "no push service"));
    }

    public void onAppStart() {
    }
}
