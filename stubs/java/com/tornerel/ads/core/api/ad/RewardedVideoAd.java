// Stand-in for the TorneRel core ad SDK's rewarded video (not served; no network, no video):
// show() runs shown, started, completed, rewarded and closed on the main looper.
package com.tornerel.ads.core.api.ad;

import android.content.Context;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.internal.StubAd;

public class RewardedVideoAd extends StubAd {
    private RewardedVideoAdListener mListener;

    public static class RewardItem {
    }

    public RewardedVideoAd(Context context) {
        super(context);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    public void show() {
        if (!mReady) {
            return;
        }
        mReady = false;
        post(() -> {
            track(mAdUnitId, REWARDED_VIDEO);
            RewardedVideoAdListener listener = mListener;
            if (listener != null) {
                listener.onAdShown();
                listener.onVideoStarted();
                listener.onVideoCompleted();
                listener.onRewarded(new RewardItem());
                listener.onAdClosed();
            }
        });
    }

    @Override
    protected void onLoaded() {
        if (mListener != null) {
            mListener.onAdLoaded();
        }
    }

    @Override
    protected void onFailed(AdError error) {
        if (mListener != null) {
            mListener.onAdFailedToLoad(error);
        }
    }
}
