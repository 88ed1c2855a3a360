/*
 * Result handler for an egg reward request that keeps the index of the egg that was opened. On
 * success it passes that index and the reward's coin amount to the activity's award dialog.
 */
package app.elnetec.listener;

import com.melrilin.punch.app.acts.elnetec.activity.activity.ElneTecActivity;

import reward.model.response.EggRewardResponse;
import ads.config.ResultCallback;
import reward.util.AppLogger;

public class EggRewardCallback extends ResultCallback<EggRewardResponse> {
    public final ElneTecActivity activity;
    public final int eggIndex;

    public EggRewardCallback(ElneTecActivity activity, int eggIndex) {
        this.activity = activity;
        this.eggIndex = eggIndex;
    }

    @Override
    public void onSuccess(EggRewardResponse data) {
        ElneTecActivity.showAwardDialogFrom(activity, eggIndex, data.data.reward.coin);
    }

    @Override
    public void onFailure(int code, String message) {
        // Failure only logs. For example, message "timeout" with code 500 gives "timeout  500",
        // and no dialog opens.
        AppLogger.log(message + "  " + code);
    }
}
