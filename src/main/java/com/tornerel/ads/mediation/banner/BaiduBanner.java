/*
 * Adapts the vendor banner view to the CustomBanner contract. The constructor starts the vendor
 * helper with the app id from the line item's server extras. loadAd then builds one BannerView for
 * the line item's placement id and forwards its callbacks to the ad listener. getAdView and
 * destroy both act on that single view, so getAdView returns null until loadAd has built it.
 */
package com.tornerel.ads.mediation.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomBanner;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import vendor.baidu.banner.BannerListener;
import vendor.baidu.banner.BannerView;

import org.json.JSONObject;

public class BaiduBanner extends CustomBanner {
    public Context mContext;
    public BannerView mAdView;
    public ILineItem mLineItem;

    public BaiduBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);

        mContext = context;
        mLineItem = lineItem;

        BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
    }

    @Override
    public void loadAd() {
        // Only the first call builds a view. Later calls do nothing, even after destroy, because
        // mAdView is never cleared.
        if (mAdView == null) {
            // The banner needs an Activity context. Any other context is reported as an invalid
            // request and leaves mAdView null.
            if (mContext instanceof Activity) {
                mAdView = new BannerView(mContext, BaiduHelper.getAdPlaceId(mLineItem.getServerExtras()));
                mAdView.setListener(new BannerListener() {
                    @Override
                    public void onAdReady(BannerView bannerView) {
                        LogUtil.d(TAG, "onAdReady");
                        getAdListener().onAdLoaded();
                    }

                    @Override
                    public void onAdShow(JSONObject jsonObject) {
                        getAdListener().onAdShown();
                        LogUtil.d(TAG, "onAdShow: " + jsonObject);
                    }

                    @Override
                    public void onAdClick(JSONObject jsonObject) {
                        getAdListener().onAdClicked();
                        LogUtil.d(TAG, "onAdClicked: " + jsonObject);
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        LogUtil.d(TAG, "onAdFailed: " + reason);
                        getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(reason));
                    }

                    @Override
                    public void onAdClose(JSONObject jsonObject) {
                        getAdListener().onAdClosed();
                        LogUtil.d(TAG, "onAdClose: " + jsonObject);
                    }

                    // A creative switch is reported as another load, so one view can send
                    // onAdLoaded several times.
                    @Override
                    public void onAdSwitch() {
                        LogUtil.d(TAG, "onAdSwitch");
                        getAdListener().onAdLoaded();
                    }
                });
            } else {
                getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("Context Is Not Activity"));
            }
        }
    }

    @Override
    public View getAdView() {
        return mAdView;
    }

    @Override
    public void destroy() {
        // Guards calls made before loadAd, or after a non-Activity failure, when no view exists.
        if (mAdView != null) {
            mAdView.destroy();
        }
    }
}
