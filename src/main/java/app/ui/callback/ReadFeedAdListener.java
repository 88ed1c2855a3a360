/*
 * Drives the feed ad shown in the reading screen's banner area. A successful load marks the banner
 * as shown, updates the banner state and puts the first feed's native view into the banner
 * container, centered horizontally. When the ad is shown, the listener records the time and posts
 * ReadAdRetryRunnable after the configured refresh interval. A failed load posts
 * ReadAdLoadRunnable to retry after 10 seconds. Both runnables reach the activity through this
 * listener's activity field.
 */
package app.ui.callback;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.nativead.layout.InteractiveArea;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.web.ibook.ui.activity.ReadActivity;

import java.util.List;

public class ReadFeedAdListener implements FeedAdListener {
    public final ReadActivity activity;

    public ReadFeedAdListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShown(@Nullable Feed feed) {
        ReadActivity.setLastAdShowTime(activity, System.currentTimeMillis());
        // refreshInterval is used as the postDelayed delay in milliseconds. When it fires, a new
        // ad is loaded only if the loader's current ad is no longer ready.
        ReadActivity.getHandler(activity).postDelayed(new ReadAdRetryRunnable(this), ReadActivity.getAdConfig(activity).refreshInterval);
    }

    @Override
    public void onAdClicked(@Nullable Feed feed) {

    }

    @Override
    public void onAdClosed(@Nullable Feed feed) {

    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        ReadActivity.getHandler(activity).postDelayed(new ReadAdLoadRunnable(this), 10*1000);
    }

    @Override
    public void onAdLoaded() {
        activity.isVipBannerShown = true;
        ReadActivity.updateBannerState(activity);
        List<Feed> feedList = ReadActivity.getFeedLoader(activity).getFeedList();

        NativeAdLayout layout = NativeAdLayout.getSmallLayout()
                .setInteractiveArea(InteractiveArea.All());
        if (feedList != null && feedList.size() > 0){
            // The loop runs only for index 0, so only the first feed is placed, even when the list
            // holds several.
            for (int i=0; i<1; i++){
                View nativeAdView = feedList.get(i).getView(layout);
                if(nativeAdView != null){
                    // A view can have only one parent, so the ad view is detached from any earlier
                    // parent first; otherwise addView would throw.
                    ViewParent parent = nativeAdView.getParent();
                    if (parent != null) {
                        ((ViewGroup)parent).removeView(nativeAdView);
                    }
                    activity.bannerContainer.removeAllViews();
                    activity.bannerContainer.addView(nativeAdView);
                    // The constraint set is cloned after the add so that it includes the new
                    // view's id, and a horizontal bias of 0.5 centers that view.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(activity.bannerContainer);
                    constraintSet.setHorizontalBias(nativeAdView.getId(), 0.5f);
                    constraintSet.applyTo(activity.bannerContainer);
                }
            }
        }

    }
}
