/*
 * Tracks native feed ad loads for the reader. A load refills ReadActivity's native ad list from
 * the loader and refreshes the ad if one is pending; a failure empties the list, sets the failed
 * flag and schedules a retry.
 */
package app.ui.callback;

import android.support.annotation.Nullable;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.web.ibook.ui.activity.ReadActivity;

import app.analytics.Analytics;

public class ReadNativeAdListener implements FeedAdListener {
	public final ReadActivity activity;

	public ReadNativeAdListener(ReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(AdError adError) {
		Analytics.getInstance(activity).trackEvent("error_read_native_ad");
        ReadActivity.getNativeAdList(activity).clear();
		ReadActivity.setAdFailed(activity, true);
		// After 5000 ms it reloads only if native ads are still enabled and the list is still
		// empty, so a successful load in between cancels the retry.
		ReadActivity.getHandler(activity).postDelayed(() -> {
			if (ReadActivity.isNativeAdEnabled(activity) && ReadActivity.getNativeAdList(activity) != null && ReadActivity.getNativeAdList(activity).size() <= 0)
				ReadActivity.loadNativeAd(activity);
		}, 5000);
	}

	@Override
	public void onAdLoaded() {
		Analytics.getInstance(activity).trackEvent("load_read_native_ad");
        // Cleared first so the list holds only the loader's current feed list.
        ReadActivity.getNativeAdList(activity).clear();
		ReadActivity.getNativeAdList(activity).addAll(ReadActivity.getNativeAdLoader(activity).getFeedList());
		if (ReadActivity.isAdPending(activity))
			activity.refreshNativeAd(true);
	}

	@Override
	public void onAdShown(@Nullable Feed feed) {
		Analytics.getInstance(activity).trackEvent("onshow_read_native_ad");
	}

	@Override
	public void onAdClicked(@Nullable Feed feed) {

	}

	@Override
	public void onAdClosed(@Nullable Feed feed) {

	}
}
