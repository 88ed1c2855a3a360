package com.tornerel.ads.mediation.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tornerel.ads.core.api.ad.feedlist.FeedData;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.utils.LogUtil;

import vendor.baidu.feed.nativead.NativeError;
import vendor.baidu.feed.nativead.NativeResponse;

import java.util.Map;

/**
 * Shared parts of the Baidu adapters: the ids in a line item's server extras, the vendor's
 * errors and content in the SDK's terms, and the ad label.
 */
public class BaiduHelper {
    private static final String TAG = "BaiduHelper";
    private static String sAppId;

    /** The app id is taken once; later line items reuse it. */
    public static void init(Context context, String appId) {
        // The first non-empty id wins. Later calls, even with a different id, are ignored for the
        // life of the process.
        if (sAppId == null && !TextUtils.isEmpty(appId)) {
            sAppId = appId;
            LogUtil.d(TAG, "init, appId: " + appId);
        }
    }

    /**
     * Null extras or a missing key both give null.
     */
    public static String getAppId(Map<String, String> serverExtras) {
        return serverExtras != null ? serverExtras.get("app_id") : null;
    }

    /**
     * Null extras or a missing key both give null.
     */
    public static String getAdPlaceId(Map<String, String> serverExtras) {
        return serverExtras != null ? serverExtras.get("ad_place_id") : null;
    }

    public static AdError getAdError(NativeError nativeError) {
        // The vendor error is appended in its string form after "Baidu: ".
        return AdError.INTERNAL_ERROR().appendError("Baidu: " + nativeError);
    }

    /**
     * Only title, body and icon are copied. Images and video are not taken from the response.
     */
    public static FeedData getFeedData(NativeResponse response) {
        FeedData feedData = new FeedData();
        feedData.setTitle(response.getTitle());
        feedData.setBody(response.getDesc());
        feedData.setIconUrl(response.getIconUrl());
        return feedData;
    }

    /** Video stays video; three or more images make a group; the rest show one large image. */
    public static FeedType getFeedType(NativeResponse response) {
        if (response.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
            return FeedType.VIDEO;
        }
        // A null image list or fewer than three images shows one large image. For example, two
        // images give LARGE_IMAGE.
        return response.getImageList() != null && response.getImageList().size() >= 3 ? FeedType.GROUP_IMAGE : FeedType.LARGE_IMAGE;
    }

    /** The vendor's ad label for the ad-choices slot. */
    public static View generateLogoLayout(Context context, NativeResponse response) {
        TextView label = new TextView(context);
        label.setText("广告");
        // The single-argument setTextSize is in sp, so the label scales with the user's font size.
        label.setTextSize(10);
        return label;
    }
}
