/*
 * launch opens the screen with a "from" extra. initData shows the balance from MoneyManager and,
 * for "guide" with the small-amount button enabled, fills in SmallAmountConfig's amount. The views
 * are set by WithDrawActivity_ViewBinding, whose submit button calls onViewClicked. That method
 * parses the amount and sends it to RequestManager.withdraw; success redraws the balance and shows
 * a toast, and failure shows the server's message.
 */
package com.web.ibook.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.web.ibook.base.BaseActivity;

import ads.config.RequestManager;
import ads.config.ResultCallback;
import app.novel.ads.core.model.result.PerformResult;
import app.ui.callback.WithDrawCloseListener;
import app.util.ToastUtil;
import core.reward.sdk.app.manager.SmallAmountConfig;
import lib.reward.module.user.mine.data.manager.MoneyManager;

/**
 * Withdraws cash (yuan) through the coin server, which refuses an amount under its minimum or over
 * the balance; its message is shown. Opened from the main screen's small-amount button ("guide",
 * the small amount filled in) and from the coin screen.
 */
public class WithDrawActivity extends BaseActivity {
    /**
     * Set by the view binding rather than findViewById, and set back to null by its unbind.
     */
    public EditText amountView;
    public TextView moneyView;

    public static void launch(Activity activity, String from) {
        Intent intent = new Intent(activity, WithDrawActivity.class);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_checkin;
    }

    @Override
    public void initData() {
        showMoney();
        // The constant is compared first, so a missing extra simply fails the test.
        if ("guide".equals(getIntent().getStringExtra("from")) && SmallAmountConfig.getInstance().isFabEnabled()) {
            amountView.setText(String.valueOf(SmallAmountConfig.getInstance().getAmount()));
        }
    }

    @Override
    public void initListeners() {
        findViewById(R.id.withdraw_close).setOnClickListener(new WithDrawCloseListener(this));
    }

    public final void showMoney() {
        // The balance is formatted into the string resource's placeholder.
        moneyView.setText(getString(R.string.withdraw_money_checkin, MoneyManager.getInstance().getMoney()));
    }

    public void onViewClicked(View view) {
        double amount;
        try {
            // Trimmed before parsing; an empty or non-numeric field shows a toast and sends
            // nothing. Example: " 12.5 " parses to 12.5.
            amount = Double.parseDouble(amountView.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtil.show(R.string.withdraw_input_checkin);
            return;
        }
        RequestManager.getInstance().withdraw(amount, new ResultCallback<PerformResult>() {
            @Override
            public void onSuccess(PerformResult result) {
                // The balance is read again from MoneyManager and shown.
                showMoney();
                ToastUtil.show(R.string.withdraw_done_checkin);
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(message);
            }
        });
    }
}
