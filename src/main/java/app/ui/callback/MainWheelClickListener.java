/*
 * Handles a click on the wheel entry. With a network connection it logs the click and moves the
 * main view pager to page index 2; without one it only shows the network error toast.
 */
package app.ui.callback;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.novel.qing.free.bang.R;
import com.web.ibook.ui.activity.MainActivity;

import app.util.NetworkUtil;
import app.util.ToastUtil;
import app.analytics.Analytics;

public class MainWheelClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainWheelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil.isNetworkAvailable()) {
            Analytics.getInstance(activity).trackEventWithValue("click_whell", "转盘");
            ViewPager viewPager = activity.viewPager;
            // The pager can be null, and then the page switch is skipped even though the click
            // event has already been logged.
            if (viewPager != null)
                viewPager.setCurrentItem(2);
        } else {
            ToastUtil.show(R.string.network_error);
        }
    }
}
