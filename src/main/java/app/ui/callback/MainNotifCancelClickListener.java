/*
 * Handles a tap on cancel for the notification suggestion. It first logs notif_suggest_cancel,
 * then stores today's date from DateUtil under the key notif_suggest_date through SpUtil.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.MainActivity;

import app.novel.core.common.util.DateUtil;
import app.util.SpUtil;
import app.analytics.Analytics;

public class MainNotifCancelClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainNotifCancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.getInstance(activity).trackEvent("notif_suggest_cancel");
        SpUtil.put(activity, "notif_suggest_date", DateUtil.today());
    }
}
