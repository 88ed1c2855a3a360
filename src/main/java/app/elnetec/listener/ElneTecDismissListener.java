/*
 * Dismiss hook that returns the activity to the egg list unless doublingPending is set; in that
 * case the doubling result callbacks handle the return instead.
 */
package app.elnetec.listener;

import android.content.DialogInterface;

import com.melrilin.punch.app.acts.elnetec.activity.activity.ElneTecActivity;

public class ElneTecDismissListener implements DialogInterface.OnDismissListener {

    public final ElneTecActivity activity;

    public ElneTecDismissListener(ElneTecActivity activity){
        this.activity = activity;
    }
     @Override
    public void onDismiss(DialogInterface dialog){
        if(!activity.doublingPending ){
            ElneTecActivity.returnToEggListFrom(activity);
        }
     }
}
