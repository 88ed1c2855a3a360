/*
 * Ad action callback tied to the activity whose onClose does nothing, so closing the ad causes no
 * follow-up here.
 */
package app.elnetec.listener;

import com.melrilin.punch.app.acts.elnetec.activity.activity.ElneTecActivity;

import ads.config.AdHelper;

public class ElneTecCloseCallback extends AdHelper.ActionCallback {
    public final ElneTecActivity activity;

    public ElneTecCloseCallback(ElneTecActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClose() {

    }
}
