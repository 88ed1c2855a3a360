/*
 * Offers the small one-time withdrawal, showing the configured amount in its text. Its confirm
 * button closes the dialog, then opens the withdraw screen with the "guide" source, or opens
 * BindWechatDialog when the loaded user info has no WeChat id.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.web.ibook.ui.activity.WithDrawActivity;

import core.reward.sdk.app.manager.SmallAmountConfig;
import reward.model.response.user.DayClock;
import reward.model.response.user.UserInfo;

/**
 * Offers the one-time small withdrawal: its button opens the withdraw screen ("guide"), or asks to
 * bind WeChat first when the user has none.
 */
public class FirstSmallAmountDialog extends Dialog {

    public FirstSmallAmountDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        setContentView(R.layout.dialog_bonus_checkin);
        ((TextView) findViewById(R.id.bonus_dialog_title)).setText(R.string.small_amount_title_checkin);
        ((TextView) findViewById(R.id.bonus_dialog_content)).setText(activity.getString(R.string.small_amount_content_checkin,
                SmallAmountConfig.getInstance().getAmount()));
        ((TextView) findViewById(R.id.bonus_dialog_ok)).setText(R.string.withdraw_submit_checkin);
        // Closing only dismisses the dialog and opens no other screen.
        findViewById(R.id.bonus_dialog_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.bonus_dialog_ok).setOnClickListener(v -> {
            dismiss();
            UserInfo info = DayClock.getUserInfo();
            // The bind dialog opens only when user info exists and its wechatId is null; when
            // there is no user info at all, the withdraw screen opens instead.
            if (info != null && info.wechatId == null) {
                new BindWechatDialog(activity).show();
            } else {
                WithDrawActivity.launch(activity, "guide");
            }
        });
    }
}
