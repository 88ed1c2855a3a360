/*
 * Runs the base confirm handling first, then flags the activity, closes the dialog and starts the
 * doubling request, in that order.
 */
package app.elnetec.listener;

import com.melrilin.punch.app.acts.elnetec.activity.activity.ElneTecActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * Confirming the coin dialog asks for the doubled award using the stored reward id.
 */
public class AwardCoinConfirmListener extends AwardCoinDarkDialog.Callback {
    public final ElneTecActivity activity;
    public final String rewardId;

    public AwardCoinConfirmListener(ElneTecActivity activity, String rewardId) {
        this.activity = activity;
        this.rewardId = rewardId;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        super.onConfirm(dialog);
        // Set before dismiss() so that ElneTecDismissListener, which reads this flag, does not
        // send the user back to the egg list while the doubling request is in flight.
        activity.doublingPending = true;
        dialog.dismiss();
        ElneTecActivity.awardDoubleFrom(activity, rewardId);
    }
}
