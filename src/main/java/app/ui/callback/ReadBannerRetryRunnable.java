/*
 * Runs 30 seconds after a banner load fails and sets the reading activity's banner reload flag to
 * true, reaching the activity through the listener's loader.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ReadActivity;

public class ReadBannerRetryRunnable implements Runnable {
    public final ReadBannerAdListener listener;

    public ReadBannerRetryRunnable(ReadBannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ReadActivity.setBannerReload(listener.loader.activity, true);
    }
}
