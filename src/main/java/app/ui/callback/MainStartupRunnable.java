/*
 * Runs the main activity's sign notification check first and then preloads the recommendation
 * cache, in that order.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.MainActivity;

import app.novel.core.common.data.local.cache.RecommendCacheManager;

public class MainStartupRunnable implements Runnable {
    public final MainActivity activity;

    public MainStartupRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.runSignNotificationCheck(activity);
        RecommendCacheManager.preload();
    }
}
