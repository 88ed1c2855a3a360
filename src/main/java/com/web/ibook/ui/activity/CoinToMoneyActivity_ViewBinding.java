package com.web.ibook.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.novel.qing.free.bang.R;

import app.ui.callback.CoinToMoneyBackClickListener;
import app.ui.callback.CoinToMoneyDetailClickListener;
import app.ui.callback.CoinToMoneyGoldClickListener;
import app.ui.callback.CoinToMoneyExchangeClickListener;
import app.ui.callback.CoinToMoneyWithdrawClickListener;

/**
 * Binds CoinToMoneyActivity's balance views and sends its five buttons to onViewClicked.
 */
public class CoinToMoneyActivity_ViewBinding implements Unbinder {
    public CoinToMoneyActivity target;

    public View viewFirst;
    public View viewSecond;
    public View viewThird;
    public View viewFourth;
    public View viewFifth;

    @UiThread
    public CoinToMoneyActivity_ViewBinding(CoinToMoneyActivity target, View source) {
        this.target = target;

        target.goldView = Utils.findRequiredViewAsType(source, R.id.coin_gold, "field 'goldView'", TextView.class);
        target.moneyView = Utils.findRequiredViewAsType(source, R.id.coin_money, "field 'moneyView'", TextView.class);
        viewFirst = Utils.findRequiredView(source, R.id.coin_back, "method 'onViewClicked'");
        viewFirst.setOnClickListener(new CoinToMoneyBackClickListener(this, target));
        viewSecond = Utils.findRequiredView(source, R.id.coin_detail, "method 'onViewClicked'");
        viewSecond.setOnClickListener(new CoinToMoneyDetailClickListener(this, target));
        viewThird = Utils.findRequiredView(source, R.id.coin_gold, "method 'onViewClicked'");
        viewThird.setOnClickListener(new CoinToMoneyGoldClickListener(this, target));
        viewFourth = Utils.findRequiredView(source, R.id.coin_exchange, "method 'onViewClicked'");
        viewFourth.setOnClickListener(new CoinToMoneyExchangeClickListener(this, target));
        viewFifth = Utils.findRequiredView(source, R.id.coin_withdraw, "method 'onViewClicked'");
        viewFifth.setOnClickListener(new CoinToMoneyWithdrawClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CoinToMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goldView = null;
        target.moneyView = null;
        viewFirst.setOnClickListener(null);
        viewFirst = null;
        viewSecond.setOnClickListener(null);
        viewSecond = null;
        viewThird.setOnClickListener(null);
        viewThird = null;
        viewFourth.setOnClickListener(null);
        viewFourth = null;
        viewFifth.setOnClickListener(null);
        viewFifth = null;
    }
}
