/*
 * Keeps one native ad loaded for a placement and puts it into a container, falling back to the
 * last shown ad view when no fresh ad is ready. The constructor starts the first load. Each show
 * call requests the next ad whether or not it succeeded, so one is usually waiting for the
 * following call.
 */
package ads.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.web.ibook.config.AdFreeManager;

import e.B.b.ui.AppInitializer;
import app.util.Logger;
import app.util.ScreenUtil;
import ads.config.InterstitialAdManager;
import ads.config.NativeAdConfig;

public class NativeAdModel {
    public String placementId;
    public InterstitialAdManager.NativeAdHandle nativeAd;
    public Context context;
    public View adView;
    public final ViewGroup container;

    public NativeAdModel(Context context, String placementId, ViewGroup container) {
        this.context = context;
        this.placementId = placementId;
        this.container = container;
        init();
    }

    public final void init() {
        loadNative();
    }

    public final boolean hasValidAd() {
        return nativeAd != null && nativeAd.isReady();
    }

    /**
     * Loading is skipped when the local ad-free check passes or a ready ad is already held. The
     * requested width is the screen width in dp minus 40.
     */
    public final void loadNative() {
        Logger.info("NativeModel", "to loadNative");
        if (AdFreeManager.get().checkLocalIsFree()) return;
        if (hasValidAd()) {
            return;
        }
        nativeAd = InterstitialAdManager.getInstance().getNativeAd(
                context,
                placementId,
                NativeAdConfig.get(context, placementId),
                ScreenUtil.pxToDp(AppInitializer.screenWidth) - 40
        );
    }


    /**
     * Returns true only when a fresh ad was shown. It works on the container argument, not on the
     * field set in the constructor.
     */
    public boolean show(ViewGroup container) {
        if (hasValidAd()) {
            Logger.info("NativeModel", "to ShowNative");
            nativeAd.show(container);
            adView = container.getChildAt(0);
            nativeAd.onShown();
            loadNative();
            return true;
        } else {
            if (adView != null) {
                Logger.info("NativeModel", "to Show last Native");
                // A view can have only one parent and addView rejects a view that still has one,
                // so the last ad view is detached before it is re-added.
                ViewParent parent = adView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(adView);
                }
                container.removeAllViews();
                container.addView(adView);
            }
            loadNative();
            return false;
        }
    }

}
