/*
 * Receives the result of a doubling request. On success it records an event, then shows a dark
 * coin dialog with the doubled amount and ad units taken from the current selector, and returns to
 * the egg list once that dialog closes. On failure it logs the message and returns to the list at
 * once.
 */
package app.elnetec.listener;

import com.melrilin.punch.app.acts.elnetec.activity.activity.ElneTecActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

import app.client.core.module.config.adunit.AdUnitSelector;
import reward.model.response.DoubleRewardResponse;
import ads.config.ResultCallback;
import reward.stat.EventTracker;
import reward.util.AppLogger;

public class DoubleRewardCallback extends ResultCallback<DoubleRewardResponse> {
    public final ElneTecActivity activity;

    public DoubleRewardCallback(ElneTecActivity activity){
        this.activity = activity;
    }


    @Override
    public void onSuccess(DoubleRewardResponse data) {
        EventTracker.getInstance().track("golden_egg_double");
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        // For example, a coin value of 200 replaces %d, so the message reads the congratulation
        // text with 200 coins.
        int coinCount = data.data.coin;
        dialog.setMessage("恭喜获得 %d 金币", new Object[]{coinCount});
        dialog.setAdUnit(AdUnitSelector.currentUnit.getDialogAdUnit());
        dialog.setDismissAdUnit(AdUnitSelector.currentUnit.getDismissAdUnit());
        dialog.show(activity);
        // Attached after show(); its dismissal is what leads back to the egg list on the success
        // path.
        dialog.setOnDismissListener(new AwardDialogDismissListener(this));
    }
    @Override
    public void onFailure(int code, String message) {
        // The doublingPending flag, set on confirm, kept the dismiss from returning to the egg list: return now.
        AppLogger.log("翻倍失败：" + message);
        ElneTecActivity.returnToEggListFrom(activity);
    }
}
