/*
 * On click, records the analytics event click_whell with the value face. The click has no other
 * effect.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.MainActivity;

import app.analytics.Analytics;

public class MainFaceClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainFaceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.getInstance(activity).trackEventWithValue("click_whell", "face");
    }
}
