// Stand-in for the TorneRel core ad SDK (not served; no network): the load that its ad objects
// share. A load is answered on the main looper as an SDK answers: loaded when a unit id is set,
// failed with an AdError when not. A shown ad is handed to Insight.
package com.tornerel.ads.core.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fodlab.insight.InsightManager;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.tracker.TrackerInfo;

public abstract class StubAd {
    /** Ad types as a TrackerInfo gives them. */
    public static final int NATIVE = 1, FEED = 2, INTERSTITIAL = 3, REWARDED_VIDEO = 4, SPLASH = 5;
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

    /**
     * What the SDK tracked about a shown ad: its unit, type and title; the stand-in's own ads come
     * from no network (0).
     */
    public static void track(String adUnitId, int adType) {
        TrackerInfo trackerInfo = new TrackerInfo(0, adType, adUnitId, "", "");
        trackerInfo.getAdContentInfo().setTitle(AdViews.TITLE);
        InsightManager.getInstance().onAdShown(trackerInfo);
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
