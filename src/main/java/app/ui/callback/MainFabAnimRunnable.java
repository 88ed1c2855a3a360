/*
 * Runs one shake of the main activity's small-amount button, passing 0.9f, 1.1f, 10 and 1000 to
 * shakeView.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.MainActivity;

public class MainFabAnimRunnable implements Runnable {
    public final MainActivity activity;

    public MainFabAnimRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.shakeView(activity, activity.mSmallAmountFab, 0.9f, 1.1f, 10, 1000);
    }
}
