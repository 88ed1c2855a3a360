// Stand-in for the Baidu Mobads SDK (not served): the listener of its banner view.
package vendor.baidu.banner;

import org.json.JSONObject;

public interface BannerListener {
    void onAdReady(BannerView bannerView);

    void onAdShow(JSONObject info);

    void onAdClick(JSONObject info);

    void onAdFailed(String reason);

    void onAdSwitch();

    void onAdClose(JSONObject info);
}
