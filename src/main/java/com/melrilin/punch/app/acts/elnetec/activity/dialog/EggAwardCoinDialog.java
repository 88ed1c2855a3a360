/*
 * Offered for an egg past the free ones, it shows the user's coin balance. Its ad button dismisses
 * the dialog and plays a reward video. The egg request is sent only when showRewardVideo returns
 * true; otherwise a toast says the video is not ready and the egg stays unbroken.
 */
package com.melrilin.punch.app.acts.elnetec.activity.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melrilin.punch.app.acts.elnetec.activity.activity.ElneTecActivity;
import com.novel.qing.free.bang.R;

import ads.config.AdHelper;
import app.client.core.module.config.adunit.AdUnitSelector;
import app.elnetec.listener.ElneTecCloseCallback;
import butterknife.ButterKnife;
import lib.reward.module.user.mine.data.manager.GoldManager;

/**
 * Offered for an egg past the day's free ones: watching a video breaks it.
 */
public class EggAwardCoinDialog extends Dialog {
    public final ElneTecActivity activity;
    public final int eggIndex;
    public TextView coinText;

    public EggAwardCoinDialog(ElneTecActivity activity, int eggIndex) {
        super(activity);
        this.activity = activity;
        this.eggIndex = eggIndex;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_egg_award_coin);
        ButterKnife.bind(this);
        // ButterKnife.bind must come first because it fills coinText; writing the balance before
        // it would throw a NullPointerException.
        coinText.setText("我的金币: " + GoldManager.getInstance().getGoldCount());
    }

    public void adClick() {
        dismiss();
        // The egg request is sent as soon as showRewardVideo returns true, not after the video
        // closes.
        if (AdHelper.showRewardVideo(AdUnitSelector.currentUnit.getRewardAdUnit(), activity, new ElneTecCloseCallback(activity))) {
            activity.requestEgg(eggIndex);
        } else {
            activity.showToast("视频还没准备好, 请稍后再试");
        }
    }

    public void viewClick(View view) {
        dismiss();
    }
}
