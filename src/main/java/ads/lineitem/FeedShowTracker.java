package ads.lineitem;

import android.view.View;

import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;

import app.resources.ads.core.internal.tracker.ViewClickListener;

/**
 * When a bound ad view is reported shown, records a show call with the adapter's line item, its
 * current request id and the feed data built for the stored object.
 */
public class FeedShowTracker extends ViewClickListener {

    public final NativeFeedAdapter adapter;
    public final Object data;

    public FeedShowTracker(NativeFeedAdapter adapter, Object data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onViewShown(View view) {
        TorneRelAdsTracker.getInstance().trackAdCallShow(adapter.mLineItem, adapter.getLineItemRequestId(), adapter.innerGetFeedData(data));
    }
}
