// Stand-in for the TorneRel core ad SDK's native ad (not served; no network): a load renders the
// placeholder into the given layout; shown when its view reaches a window, which uses it up.
package com.tornerel.ads.core.api.ad.nativead;

import android.app.Activity;
import android.view.View;

import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.internal.AdViews;
import com.tornerel.ads.core.internal.StubAd;

public class NativeAd extends StubAd {
    private NativeAdLayout mLayout;
    private AdListener mListener;
    private View mAdView;

    public NativeAd(Activity activity) {
        super(activity);
    }

    public void setNativeAdLayout(NativeAdLayout layout) {
        mLayout = layout;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public View getAdView() {
        return mAdView;
    }

    @Override
    protected void onLoaded() {
        mAdView = AdViews.render(mContext, mLayout);
        AdViews.whenShown(mAdView, () -> {
            mReady = false;
            track(mAdUnitId, NATIVE);
            if (mListener != null) {
                mListener.onAdShown();
            }
        });
        mAdView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAdClicked();
            }
        });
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
