/*
 * Handles a tap on OK for the notification suggestion. It logs notif_suggest_ok first and then has
 * the main activity open the notification settings.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.MainActivity;

import app.analytics.Analytics;

public class MainNotifOkClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainNotifOkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.getInstance(activity).trackEvent("notif_suggest_ok");
        MainActivity.showNotificationSettings(activity);
    }
}
