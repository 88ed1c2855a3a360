/*
 * Posted after a feed ad is shown, once the refresh interval has passed. It loads a new feed ad
 * only if the loader exists and does not already report an ad as ready.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

public class ReadAdRetryRunnable implements Runnable {
    public final ReadFeedAdListener listener;

    public ReadAdRetryRunnable(ReadFeedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (ReadActivity.getFeedLoader(listener.activity)!=null && !ReadActivity.getFeedLoader(listener.activity).isReady()) {
            ReadActivity.getFeedLoader(listener.activity).loadAd();
        }
    }
}
