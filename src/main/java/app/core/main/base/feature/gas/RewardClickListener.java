/*
 * Handles the claim tap on a task in state 3. It first resets the task to not started, clears the
 * activity's current task, saves the change and counts one claim for today. It then hides the
 * task's coin animation view and requests the award under a key the activity derives from the
 * title. The local reset happens before the request, so a failed request still leaves the task
 * restarted and counted. A failure is only logged, and a success shows a toast with the coin
 * amount.
 */
package app.core.main.base.feature.gas;

import android.view.View;

import com.melrilin.punch.app.acts.gas.GasActivity;

import ads.config.RequestManager;
import ads.config.ResultCallback;
import app.sport.model.GasSport;
import app.util.ToastUtil;
import reward.model.response.EggRewardResponse;
import reward.util.AppLogger;

/**
 * Claims a reward-ready gas task once: the coin server pays the task's coins, and the task starts
 * over.
 */
public class RewardClickListener implements View.OnClickListener {
    public final GasActivity activity;
    public final GasSport task;

    public RewardClickListener(GasActivity activity, GasSport task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // State goes to 1 below, before the request, so a second tap on the same task returns
        // here.
        if (task.state != 3) {
            return;
        }
        task.state = 1;
        task.startTime = 0;
        GasActivity.setCurrentTask(activity, null);
        GasActivity.updateTaskFor(activity, task);
        GasTaskManager.getInstance().addCompleted();
        if (task.coinView != null) {
            task.coinView.clearAnimation();
            task.coinView.setVisibility(View.GONE);
        }
        RequestManager.getInstance().award(activity.toTypeKey(task.title), new ResultCallback<EggRewardResponse>() {
            @Override
            public void onSuccess(EggRewardResponse result) {
                ToastUtil.show("+" + result.data.reward.coin + " 金币");
            }

            @Override
            public void onFailure(int code, String message) {
                AppLogger.log("运动金币领取失败 " + code + " " + message);
            }
        });
    }
}
