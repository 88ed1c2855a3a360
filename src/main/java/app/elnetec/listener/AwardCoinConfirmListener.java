package app.elnetec.listener;

import com.melrilin.punch.app.acts.elnetec.activity.activity.ElneTecActivity;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog;

/**
 * Confirming the coin dialog asks for the doubled award using the stored tip.
 */
public class AwardCoinConfirmListener extends AwardCoinDarkDialog.Callback {
    public final ElneTecActivity activity;
    public final String tip;

    public AwardCoinConfirmListener(ElneTecActivity activity, String tip) {
        this.activity = activity;
        this.tip = tip;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        super.onConfirm(dialog);
        // Set before dismiss so the dismiss listener sees it and does not return to the egg list
        // mid-doubling.
        activity.pendingFlag = true;
        dialog.dismiss();
        ElneTecActivity.awardDoubleFrom(activity, tip);
    }
}
