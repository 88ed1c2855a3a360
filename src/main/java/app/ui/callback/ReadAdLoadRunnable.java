/*
 * Posted 10 seconds after a feed ad fails to load, it asks the activity's feed loader to load
 * again. It does nothing when the loader is null.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

public class ReadAdLoadRunnable implements Runnable {
    public final ReadFeedAdListener listener;

    public ReadAdLoadRunnable(ReadFeedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (ReadActivity.getFeedLoader(listener.activity)!=null) {
            ReadActivity.getFeedLoader(listener.activity).loadAd();
        }
    }
}
