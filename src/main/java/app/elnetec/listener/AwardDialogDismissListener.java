/*
 * Dismiss hook for the doubled-award dialog. It reaches the activity through its
 * DoubleRewardCallback and always returns to the egg list, unlike ElneTecDismissListener, which
 * checks a flag first.
 */
package app.elnetec.listener;

import android.content.DialogInterface;

import com.melrilin.punch.app.acts.elnetec.activity.activity.ElneTecActivity;

public class AwardDialogDismissListener implements DialogInterface.OnDismissListener {
    public final DoubleRewardCallback callback;

    public AwardDialogDismissListener(DoubleRewardCallback callback){
        this.callback = callback;
    }


    @Override
    public void onDismiss(DialogInterface dialog){
        ElneTecActivity.returnToEggListFrom(callback.activity);
    }
}
