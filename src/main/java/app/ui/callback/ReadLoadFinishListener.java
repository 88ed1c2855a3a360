/*
 * When the free-time callback finishes, this listener shows the reading screen's left view,
 * refreshes the current page and updates the banner state, in that order. Any exception is caught
 * and dropped, so once one step fails the later steps are skipped.
 */
package app.ui.callback;

import android.view.View;

import com.web.ibook.ui.activity.ReadActivity;

import app.read.presenter.FreeTimeManager;

public class ReadLoadFinishListener implements FreeTimeManager.FreeTimeCallback {

    public final ReadActivity activity;

    public ReadLoadFinishListener(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        try {
            activity.leftView.setVisibility(View.VISIBLE);
            ReadActivity.getPageLoader(activity).refreshPage();
            ReadActivity.updateBannerState(activity);
        } catch (Exception e) {

        }
    }
}
