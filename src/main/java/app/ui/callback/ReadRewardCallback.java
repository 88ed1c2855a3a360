/*
 * Reacts to a rewarded ad shown through SingleRewardManager for ReadActivity. Loading and
 * dismissal set the activity's reward-dialog flag and show or hide the dialog. A granted reward
 * logs an analytics event, re-enables the chapter progress bar and hides the reward zone. A
 * failure shows a toast.
 */
package app.ui.callback;

import android.app.Activity;
import android.view.View;

import com.web.ibook.ui.activity.ReadActivity;

import ads.manager.SingleRewardManager;
import app.util.NetworkUtil;
import app.util.ToastUtil;
import app.analytics.Analytics;

public class ReadRewardCallback implements SingleRewardManager.SingleRewardCallback {
    public final ReadActivity activity;

    public ReadRewardCallback(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
        // When offline, it only shows a network-failure toast and leaves the pending and reward
        // state as it was. Any other failure shows a reward-failed toast and clears both.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.show("网络连接失败");
        } else {
            ToastUtil.show("激励失败");
            ReadActivity.setRewardPending(activity, false);
            ReadActivity.resetRewardState(activity);
        }
    }

    @Override
    public Activity getActivity() {
        return this.activity;
    }

    @Override
    public void onRewarded() {
        Analytics.getInstance(activity).trackEvent("reward_ok");
        ReadActivity.onRewardGranted(activity);
        activity.mReadSbChapterProgress.setEnabled(true);
        activity.rewardZone.setVisibility(View.GONE);
    }

    @Override
    public void onLoading() {
        ReadActivity.setRewardDialogVisible(activity, true);
        activity.showRewardLoading();
    }

    @Override
    public void onDismiss() {
        ReadActivity.setRewardDialogVisible(activity, false);
        activity.hideRewardDialog();
    }
}
