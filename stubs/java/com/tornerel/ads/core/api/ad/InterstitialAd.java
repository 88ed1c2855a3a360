// Stand-in for the TorneRel core ad SDK's interstitial (not served; no network): show() runs
// shown and closed on the main looper.
package com.tornerel.ads.core.api.ad;

import android.content.Context;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.internal.StubAd;

public class InterstitialAd extends StubAd {
    private AdListener mListener;

    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void show() {
        if (!mReady) {
            return;
        }
        mReady = false;
        post(() -> {
            track(mAdUnitId, INTERSTITIAL);
            if (mListener != null) {
                mListener.onAdShown();
                mListener.onAdClosed();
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
