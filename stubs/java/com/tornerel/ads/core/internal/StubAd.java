// Stand-in for the TorneRel core ad SDK (not served; no network): the load that its ad objects
// share. A load is answered on the main looper as an SDK answers: loaded when a unit id is set,
// failed with an AdError when not.
package com.tornerel.ads.core.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tornerel.ads.core.api.listener.AdError;

public abstract class StubAd {
    protected final Context mContext;
    protected String mAdUnitId;
    protected boolean mReady;
    private boolean mDestroyed;

    protected StubAd(Context context) {
        mContext = context;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public boolean isReady() {
        return mReady;
    }

    public void loadAd() {
        mDestroyed = false;
        post(() -> {
            if (mDestroyed) {
                return;
            }
            mReady = !TextUtils.isEmpty(mAdUnitId);
            if (mReady) {
                onLoaded();
            } else {
                onFailed(AdError.INVALID_REQUEST().innerAdUnitId(mAdUnitId).appendError("no ad unit id"));
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
        mReady = false;
    }

    protected abstract void onLoaded();

    protected abstract void onFailed(AdError error);
}
