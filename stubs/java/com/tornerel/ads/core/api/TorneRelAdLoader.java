// Stand-in for the TorneRel core ad SDK's loader (not served): ads kept by placement id for the
// running app instance (as an SDK's state lives in its process). A banner is a NativeAd
// placeholder; rewarded videos and interstitials are the stand-in ads.
package com.tornerel.ads.core.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.ad.InterstitialAd;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.ad.nativead.NativeAd;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

import java.util.HashMap;
import java.util.Map;

public final class TorneRelAdLoader {
    private static final Map<String, NativeAd> BANNERS = new HashMap<>();
    private static final Map<String, RewardedVideoAd> REWARDED = new HashMap<>();
    private static final Map<String, InterstitialAd> INTERSTITIALS = new HashMap<>();

    private static Object sApp;

    private TorneRelAdLoader() {
    }

    /** A new Application instance (a new process) starts with no ads. */
    private static void checkApp() {
        Object app;
        try {
            app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return;
        }
        if (app != sApp) {
            sApp = app;
            BANNERS.clear();
            REWARDED.clear();
            INTERSTITIALS.clear();
        }
    }

    public static void loadBanner(Activity activity, String placementId, AdListener listener) {
        checkApp();
        NativeAd ad = new NativeAd(activity);
        ad.setAdUnitId(placementId);
        ad.setAdListener(listener);
        BANNERS.put(placementId, ad);
        ad.loadAd();
    }

    public static boolean isBannerReady(String placementId) {
        checkApp();
        NativeAd ad = BANNERS.get(placementId);
        return ad != null && ad.isReady();
    }

    public static void showBanner(String placementId, ViewGroup container) {
        if (isBannerReady(placementId)) {
            View view = BANNERS.get(placementId).getAdView();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.removeAllViews();
            container.addView(view);
        }
    }

    public static void loadRewardedVideo(Activity activity, String placementId) {
        loadRewardedVideo(activity, placementId, null);
    }

    public static void loadRewardedVideo(Activity activity, String placementId, RewardedVideoAdListener listener) {
        checkApp();
        RewardedVideoAd ad = REWARDED.get(placementId);
        if (ad == null) {
            ad = new RewardedVideoAd(activity);
            ad.setAdUnitId(placementId);
            REWARDED.put(placementId, ad);
        }
        if (listener != null) {
            ad.setAdListener(listener);
        }
        ad.loadAd();
    }

    public static boolean isRewardedVideoReady(String placementId) {
        checkApp();
        RewardedVideoAd ad = REWARDED.get(placementId);
        return ad != null && ad.isReady();
    }

    public static void showRewardedVideo(Activity activity, String placementId) {
        checkApp();
        RewardedVideoAd ad = REWARDED.get(placementId);
        if (ad != null) {
            ad.show();
        }
    }

    public static void loadInterstitial(Activity activity, String placementId) {
        checkApp();
        InterstitialAd ad = INTERSTITIALS.get(placementId);
        if (ad == null) {
            ad = new InterstitialAd(activity);
            ad.setAdUnitId(placementId);
            INTERSTITIALS.put(placementId, ad);
        }
        ad.loadAd();
    }

    public static boolean isInterstitialReady(String placementId) {
        checkApp();
        InterstitialAd ad = INTERSTITIALS.get(placementId);
        return ad != null && ad.isReady();
    }
}
