/*
 * Binds WithDrawActivity's amount and balance fields and its submit button in the constructor, and
 * clears them all in unbind. unbind may run only once.
 */
package com.web.ibook.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.novel.qing.free.bang.R;

import app.ui.callback.WithDrawClickListener;

/**
 * Binds WithDrawActivity's amount and balance views and sends the withdraw button to onViewClicked.
 */
public class WithDrawActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which uses that to refuse a second call.
     */
    public WithDrawActivity target;

    public View withdrawView;

    @UiThread
    public WithDrawActivity_ViewBinding(WithDrawActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or is of another type; the quoted
        // text names the field in that error.
        target.amountView = Utils.findRequiredViewAsType(source, R.id.withdraw_amount, "field 'amountView'", EditText.class);
        target.moneyView = Utils.findRequiredViewAsType(source, R.id.withdraw_money, "field 'moneyView'", TextView.class);
        // The submit click goes through WithDrawClickListener, which is given both this binding
        // and the activity.
        withdrawView = Utils.findRequiredView(source, R.id.withdraw_submit, "method 'onViewClicked'");
        withdrawView.setOnClickListener(new WithDrawClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amountView = null;
        target.moneyView = null;
        // The listener is removed before the reference is dropped, so the button no longer refers
        // back to the activity.
        withdrawView.setOnClickListener(null);
        withdrawView = null;
    }
}
