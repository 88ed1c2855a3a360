/*
 * Requests two feed ads for the bookshelf, rendered with the shelf item layout, and hands them to
 * a callback once they load. The constructor runs setup, which fires the first request after a 1 s
 * delay. ShelfFeedListener stores results back into feeds and retries failed loads, while reload
 * requests again at once.
 */
package ads.manager;

import android.content.Context;
import android.widget.ImageView;

import com.novel.qing.free.bang.R;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedList;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;

import app.analytics.Analytics;
import app.client.core.module.config.adunit.AdUnitSelector;
import app.shared.lib.core.task.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class ShelfAdLoader {
    public Context context;
    public List<Feed> feeds = new ArrayList<>();
    public FeedsCallback callback;
    public FeedList feedList;

    public ShelfAdLoader(Context context, FeedsCallback callback){
        this.context = context;
        this.callback = callback;
        setup();
    }

    public final void setup(){
        feedList = new FeedList(context);
        feedList.setAdUnitId(AdUnitSelector.currentUnit.getFeedUnitId());
        // Asks for two ads, and getFeed returns a feed only once at least two have arrived.
        feedList.setCount(2);
        NativeAdLayout adLayout = NativeAdLayout.Builder()
                .setLayoutId(R.layout.item_book_shelf_ad)
                .setTitleId(R.id.book_title)
                .setAdChoicesLayoutId(R.id.ad_choice)
                .setMediaViewLayoutId(R.id.img_book_cover)
                .setMediaImageScaleType(ImageView.ScaleType.FIT_XY)
                .build();

        feedList.setNativeAdLayout(adLayout);
        feedList.setAdListener(new ShelfFeedListener(this));
        Scheduler.postDelayed(() -> {
            Analytics.getInstance(context)
                    .trackEvent("req_shelf_ad");
            feedList.loadAd();
        }, 1000);

    }

    public void reload() {
        if (feedList != null) {
            Analytics.getInstance(context)
                    .trackEvent("req_shelf_ad");
            feedList.loadAd();
        }
    }

    /**
     * Returns null until more than one feed is held. After that idx is not checked, so only 0 to
     * size minus one are valid.
     */
    public Feed getFeed(int idx){
        if (feeds != null && feeds.size() > 1) {
            return feeds.get(idx);
        }
        return null;
    }

    public interface FeedsCallback{
        public void onFeedsLoaded(List<Feed> feeds);
    }
}
