package com.melrilin.punch.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.novel.qing.free.bang.R;

import ads.config.AdHelper;
import ads.config.InterstitialAdManager;
import ads.config.NativeAdConfig;

/**
 * The dark "you got N coins" dialog of the bonus games: a message, one button and a native ad.
 * A button with a reward-video unit plays the video first when one is ready (else it loads one for
 * the next time); the button's listener and callback then run and the dialog closes. A dismiss
 * unit's interstitial shows when the dialog closes.
 */
public class AwardCoinDarkDialog extends Dialog {
    public final Activity activity;
    public final TextView messageView;
    public final TextView buttonView;
    public final ViewGroup adContainer;
    public String rewardAdUnit;
    public InterstitialAdManager.Ad dismissAd;
    public View.OnClickListener buttonListener;
    public Callback callback;

    /** What the button does, for callers that keep the dialog's state in a class of their own. */
    public static class Callback {
        public void onConfirm(AwardCoinDarkDialog dialog) {
        }
    }

    public AwardCoinDarkDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_award_coin_dark);
        messageView = findViewById(R.id.award_coin_message);
        buttonView = findViewById(R.id.award_coin_button);
        adContainer = findViewById(R.id.award_coin_ad_container);
        buttonView.setOnClickListener(this::onButtonClick);
    }

    public void setMessage(String format, Object[] args) {
        messageView.setText(String.format(format, args));
    }

    /** The native ad shown in the dialog. */
    public void setAdUnit(String unitId) {
        if (!TextUtils.isEmpty(unitId)) {
            // A null or empty unit shows no ad.
            InterstitialAdManager.getInstance().show(activity, unitId, adContainer, NativeAdConfig.get(activity, unitId));
        }
    }

    /** The interstitial shown when the dialog closes. */
    public void setDismissAdUnit(String unitId) {
        if (!TextUtils.isEmpty(unitId)) {
            // Loaded now so that it has time to be ready when the dialog closes.
            dismissAd = InterstitialAdManager.getInstance().load(activity, unitId);
        }
    }

    /** rewardUnitId: the reward video played before the button acts, or null; an empty text keeps the default. */
    public void setButton(String rewardUnitId, String format, Object[] args) {
        rewardAdUnit = rewardUnitId;
        if (!TextUtils.isEmpty(format)) {
            buttonView.setText(String.format(format, args));
        }
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        buttonListener = listener;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // A dialog cannot be shown on a finishing activity's window, so it is not shown there.
        if (!activity.isFinishing()) {
            show();
        }
    }

    public void onButtonClick(final View view) {
        // true means a video is playing and confirm runs when it closes; false, or no unit,
        // confirms at once.
        if (!TextUtils.isEmpty(rewardAdUnit) && AdHelper.showRewardVideo(rewardAdUnit, activity, new AdHelper.ActionCallback() {
            @Override
            public void onClose() {
                confirm(view);
            }
        })) {
            return;
        }
        confirm(view);
    }

    public void confirm(View view) {
        // The listener runs before the callback, and both run before dismiss while the dialog is
        // still showing.
        if (buttonListener != null) {
            buttonListener.onClick(view);
        }
        if (callback != null) {
            callback.onConfirm(this);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // Read before super.dismiss, so the interstitial shows only when this call actually closed
        // a showing dialog, not on a repeated dismiss.
        boolean showing = isShowing();
        super.dismiss();
        if (showing && dismissAd != null) {
            dismissAd.show(activity);
        }
    }
}
