// Stand-in for the TorneRel core ad SDK's splash ad (not served; no network): a load shows the
// placeholder over the host's container, shown when it reaches a window; it closes itself after
// SHOW_MILLIS, as a splash's countdown does.
package com.tornerel.ads.core.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.internal.AdViews;
import com.tornerel.ads.core.internal.StubAd;

public class SplashAd extends StubAd {
    public static final long SHOW_MILLIS = 3000;
    private AdListener mListener;
    private ViewGroup mContainer;

    public SplashAd(Activity activity) {
        super(activity);
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(ViewGroup container) {
        mContainer = container;
        loadAd();
    }

    @Override
    protected void onLoaded() {
        View view = AdViews.placeholder(mContext);
        view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setOnClickListener(v -> mListener.onAdClicked());
        AdViews.whenShown(view, () -> {
            track(mAdUnitId, SPLASH);
            mListener.onAdShown();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (mReady) {
                    mReady = false;
                    mListener.onAdClosed();
                }
            }, SHOW_MILLIS);
        });
        mContainer.addView(view);
        mListener.onAdLoaded();
    }

    @Override
    protected void onFailed(AdError error) {
        mListener.onAdFailedToLoad(error);
    }
}
