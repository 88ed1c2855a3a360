/*
 * Handles feed-list results for a FeedAdManager, and every load result first clears the manager's
 * feed copy. A successful load refills the copy from the list and stores the first feed's view as
 * adView. It then replaces the container's children with that view and centres it horizontally.
 * Click, show and close events are ignored.
 */
package e.B.b.ad.banner;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;

public class FeedListener implements FeedAdListener {
    public final FeedAdManager owner;

    public FeedListener(FeedAdManager feedAdManager) {
        this.owner = feedAdManager;
    }

    @Override
    public void onAdClicked(@Nullable Feed feed) {

    }

    @Override
    public void onAdShown(@Nullable Feed feed) {

    }

    @Override
    public void onAdClosed(@Nullable Feed feed) {

    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        // Clearing on failure keeps an earlier result from lingering in feeds.
        FeedAdManager.getFeeds(owner).clear();
    }

    @Override
    public void onAdLoaded() {
        // Any exception while displaying, such as a failed cast, is swallowed, so the container
        // may be left unchanged or only partly updated.
        try {
            FeedAdManager.getFeeds(owner).clear();
            FeedAdManager.getFeeds(owner).addAll(FeedAdManager.getFeedList(owner).getFeedList());

            if (FeedAdManager.getContainer(owner) != null && FeedAdManager.getContainer(owner).get() != null) {
                // An empty result still clears feeds but leaves the container untouched.
                if (FeedAdManager.getFeeds(owner).size() > 0) {

                    FeedAdManager.setAdView(owner, FeedAdManager.getFeeds(owner).get(0).getView());
                    FeedAdManager.getContainer(owner).get().removeAllViews();
                    FeedAdManager.getContainer(owner).get().addView(FeedAdManager.getAdView(owner));

                    // After addView the view carries params from its FrameLayout parent, so the
                    // cast matches in the usual case; a mismatch lands in the catch below.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) FeedAdManager.getAdView(owner).getLayoutParams();
                    if (params != null) {
                        params.gravity = Gravity.CENTER_HORIZONTAL;
                        FeedAdManager.getAdView(owner).setLayoutParams(params);

                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
