/*
 * Sets up and requests a single native ad that is shown as a banner. load stores the context,
 * activity, unit id and a weak reference to the target layout, and asks the ad SDK for
 * permissions. It then attaches a fixed chapter-end layout and the BannerAdListener made in the
 * constructor, and requests an ad. The listener later puts the ad view into the layout. requestAd
 * relies on the nativeAd that load creates.
 */
package e.B.b.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.novel.qing.free.bang.R;
import com.tornerel.ads.core.api.ad.nativead.NativeAd;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdListener;

import java.lang.ref.WeakReference;

import app.analytics.Analytics;

public class BannerAdManager {
    public Activity activity;
    public Context context;
    public String adUnitId;
    public AdListener listener;
    public NativeAd nativeAd;
    /**
     * Held weakly so the manager does not keep the layout, and through it the activity, alive
     * after the screen goes away.
     */
    public WeakReference<FrameLayout> container;
    /**
     * Starts empty; analytics events are tagged with whatever placement a caller sets here.
     */
    public String placement = "";

    public BannerAdManager() {
        this.listener = new BannerAdListener(this);
    }

    public void load(Context context, Activity activity, FrameLayout container, String adUnitId) {

        this.container = new WeakReference<>(container);
        this.nativeAd = new NativeAd(activity);
        this.context = context;
        this.activity = activity;
        this.adUnitId = adUnitId;
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this.context);
        this.nativeAd.setAdUnitId(adUnitId);
        // Maps the ad's title, description, image zone, call-to-action button and ad-choices badge
        // to views in the chapter-end layout; FIT_XY stretches the image to fill its zone.
        NativeAdLayout nativeAdLayout = NativeAdLayout.Builder().setLayoutId(R.layout.we_native_ad_small_chapter_end).setAdChoicesLayoutId(R.id.we_ad_adchoices).setBodyId(R.id.we_ad_desc).setMediaViewLayoutId(R.id.we_ad_image_zone).setTitleId(R.id.we_ad_title).setMediaImageScaleType(ImageView.ScaleType.FIT_XY).setCallToActionId(R.id.we_ad_btn).build();
        this.nativeAd.setNativeAdLayout(nativeAdLayout);
        this.nativeAd.setAdListener(this.listener);
        // Requesting last means the unit id, layout and listener are all attached before any load
        // result can arrive.
        this.requestAd();
    }

    /**
     * These static accessors are how BannerAdListener reads the manager's fields.
     */
    public static WeakReference<FrameLayout> getContainer(BannerAdManager manager) {
        return manager.container;
    }

    public static NativeAd getNativeAd(BannerAdManager manager) {
        return manager.nativeAd;
    }

    public static String getPlacement(BannerAdManager manager) {
        return manager.placement;
    }

    public static Context getContext(BannerAdManager manager) {
        return manager.context;
    }

    public void requestAd() {
        // An ad that is already loaded is not fetched again, so repeated calls neither reload it
        // nor log duplicate request events.
        if (!this.nativeAd.isReady()) {
            Analytics.getInstance(this.context).trackEventWithValue("req_banner_ad", this.placement);
            this.nativeAd.loadAd();
        }
    }

    public void destroy() {
        // Does nothing if load never ran, since nativeAd is only created there.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
    }
}
