// Stand-in for the TorneRel core ad SDK (not served): the base of a network's banner adapter.
// The SDK hands the adapter its listener.
package com.tornerel.ads.core.custom;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;

public abstract class CustomBanner {
    public String TAG = getClass().getSimpleName();
    private AdListener mAdListener;

    public CustomBanner(Context context, ILineItem lineItem) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public AdListener getAdListener() {
        return mAdListener;
    }

    public abstract void loadAd();

    public abstract View getAdView();

    public abstract void destroy();
}
