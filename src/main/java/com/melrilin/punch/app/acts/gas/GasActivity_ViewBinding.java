/*
 * Binds GasActivity's views by resource id into its public fields and wires click listeners on the
 * back and rule buttons. The constructor keeps backView and ruleView so unbind can detach their
 * listeners and null every field. unbind works only once, because it clears target first.
 */
package com.melrilin.punch.app.acts.gas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.novel.qing.free.bang.R;

import butterknife.internal.Utils;

import app.core.main.base.feature.gas.BackClickListener;
import app.core.main.base.feature.gas.RuleClickListener;

public class GasActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public GasActivity target;

  public View backView;

  public View ruleView;

  @UiThread
  public GasActivity_ViewBinding(final GasActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or of another type; the
    // quoted text names the field in that error.
    target.tvCoin1 = Utils.findRequiredViewAsType(source, R.id.tv_coin_1, "field 'tvCoin1'", TextView.class);
    target.tvCoin2 = Utils.findRequiredViewAsType(source, R.id.tv_coin_2, "field 'tvCoin2'", TextView.class);
    target.tvCoin3 = Utils.findRequiredViewAsType(source, R.id.tv_coin_3, "field 'tvCoin3'", TextView.class);
    target.tvCoin4 = Utils.findRequiredViewAsType(source, R.id.tv_coin_4, "field 'tvCoin4'", TextView.class);
    target.tvCoin5 = Utils.findRequiredViewAsType(source, R.id.tv_coin_5, "field 'tvCoin5'", TextView.class);
    target.tvCoin6 = Utils.findRequiredViewAsType(source, R.id.tv_coin_6, "field 'tvCoin6'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.ivTimer = Utils.findRequiredViewAsType(source, R.id.iv_timer, "field 'ivTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // Both listeners receive this binding and the target activity.
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_rule, "method 'onViewClicked'");
    ruleView = view;
    view.setOnClickListener(new RuleClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GasActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoin1 = null;
    target.tvCoin2 = null;
    target.tvCoin3 = null;
    target.tvCoin4 = null;
    target.tvCoin5 = null;
    target.tvCoin6 = null;
    target.list = null;
    target.ivTimer = null;

    // Removing the listeners means the views no longer hold objects that reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
