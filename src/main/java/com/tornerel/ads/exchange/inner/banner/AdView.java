package com.tornerel.ads.exchange.inner.banner;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.exchange.ExchangeAdListener;

/**
 * A banner creative renderer: loadAd builds the view for one creative and reports to adListener.
 */
public abstract class AdView {
    /**
     * Stored as given; getContext returns this same object.
     */
    private final Context context;
    /**
     * Subclasses report load results through this field, which stays null until setAdListener is
     * called.
     */
    protected ExchangeAdListener adListener;

    public AdView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setAdListener(ExchangeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * @return the banner view, or null when the creative cannot be shown
     */
    public abstract View loadAd(String adResponse);
}
