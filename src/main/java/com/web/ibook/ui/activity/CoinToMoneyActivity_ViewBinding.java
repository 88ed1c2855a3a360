/*
 * Connects CoinToMoneyActivity to its layout: the gold and money text views go into the activity's
 * fields, and five clickable views each get their own listener object, which receives both this
 * binding and the activity. The coin_gold view is looked up twice, once as the activity's text
 * field and once here as a click source. unbind reverses every step and clears target first, so a
 * second call throws instead of working on fields already nulled.
 */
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
    /**
     * Set by the constructor and nulled by unbind; unbind checks it to reject a repeated call.
     */
    public CoinToMoneyActivity target;

    /**
     * Each clickable view is kept here only so unbind can remove its listener.
     */
    public View backView;
    public View detailView;
    /**
     * Same view as target.goldView, held separately so its click listener can be cleared on
     * unbind.
     */
    public View goldView;
    public View exchangeView;
    public View withdrawView;

    @UiThread
    public CoinToMoneyActivity_ViewBinding(CoinToMoneyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.goldView = Utils.findRequiredViewAsType(source, R.id.coin_gold, "field 'goldView'", TextView.class);
        target.moneyView = Utils.findRequiredViewAsType(source, R.id.coin_money, "field 'moneyView'", TextView.class);
        // findRequiredView fails the same way when coin_back is absent, and the quoted text names
        // onViewClicked in its message.
        backView = Utils.findRequiredView(source, R.id.coin_back, "method 'onViewClicked'");
        backView.setOnClickListener(new CoinToMoneyBackClickListener(this, target));
        detailView = Utils.findRequiredView(source, R.id.coin_detail, "method 'onViewClicked'");
        detailView.setOnClickListener(new CoinToMoneyDetailClickListener(this, target));
        goldView = Utils.findRequiredView(source, R.id.coin_gold, "method 'onViewClicked'");
        goldView.setOnClickListener(new CoinToMoneyGoldClickListener(this, target));
        exchangeView = Utils.findRequiredView(source, R.id.coin_exchange, "method 'onViewClicked'");
        exchangeView.setOnClickListener(new CoinToMoneyExchangeClickListener(this, target));
        withdrawView = Utils.findRequiredView(source, R.id.coin_withdraw, "method 'onViewClicked'");
        withdrawView.setOnClickListener(new CoinToMoneyWithdrawClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CoinToMoneyActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so even a failing unbind cannot be repeated.
        this.target = null;

        target.goldView = null;
        target.moneyView = null;
        // Removing each listener drops the view's references to this binding and to the activity.
        backView.setOnClickListener(null);
        backView = null;
        detailView.setOnClickListener(null);
        detailView = null;
        goldView.setOnClickListener(null);
        goldView = null;
        exchangeView.setOnClickListener(null);
        exchangeView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
    }
}
