/*
 * Shows the user's gold count from GoldManager and money from MoneyManager, and routes taps on
 * five bound views through onViewClicked. The gold and money text views and the click wiring come
 * from CoinToMoneyActivity_ViewBinding. Exchange sends the whole current gold count to
 * RequestManager; on success both balances are read again and a toast confirms, while a failure
 * toasts the message it returns.
 */
package com.web.ibook.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.web.ibook.base.BaseActivity;

import ads.config.RequestManager;
import ads.config.ResultCallback;
import app.novel.ads.core.model.result.PerformResult;
import app.util.ToastUtil;
import lib.reward.module.user.mine.data.manager.GoldManager;
import lib.reward.module.user.mine.data.manager.MoneyManager;

/**
 * The user's coins and cash: exchanges all coins for cash at the coin server's rate, and leads to
 * the coin ledger and the withdraw screen.
 */
public class CoinToMoneyActivity extends BaseActivity {
    public TextView goldView;
    public TextView moneyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_to_money_checkin;
    }

    @Override
    public void initData() {
        showBalance();
    }

    /**
     * Reads both managers afresh on each call, so running it after an exchange shows the new
     * values; it needs goldView and moneyView already bound.
     */
    public final void showBalance() {
        goldView.setText(String.valueOf(GoldManager.getInstance().getGoldCount()));
        moneyView.setText(getString(R.string.withdraw_money_checkin, MoneyManager.getInstance().getMoney()));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.coin_back) {
            finish();
        } else if (id == R.id.coin_detail || id == R.id.coin_gold) {
            startActivity(new Intent(this, CoinDetailActivity.class));
        } else if (id == R.id.coin_withdraw) {
            // The "coin" argument tells WithDrawActivity which screen launched it.
            WithDrawActivity.launch(this, "coin");
        } else if (id == R.id.coin_exchange) {
            // The amount is read at tap time, so all the gold held at that moment is offered for
            // exchange.
            RequestManager.getInstance().exchange(GoldManager.getInstance().getGoldCount(), new ResultCallback<PerformResult>() {
                @Override
                public void onSuccess(PerformResult result) {
                    showBalance();
                    ToastUtil.show(R.string.coin_exchange_done_checkin);
                }

                @Override
                public void onFailure(int code, String message) {
                    ToastUtil.show(message);
                }
            });
        }
    }
}
