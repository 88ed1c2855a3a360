/*
 * A ButterKnife binding for EggAwardCoinDialog. The constructor finds the required views in the
 * dialog layout, stores coinText on the target and attaches its own listener class to each of the
 * three clickable views. unbind clears the target, then detaches every listener and drops every
 * view reference.
 */
package com.melrilin.punch.app.acts.elnetec.activity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.novel.qing.free.bang.R;

import app.elnetec.dialog.EggAwardAdClickListener;
import app.elnetec.dialog.EggAwardCoinClickListener;
import app.elnetec.dialog.EggAwardDismissClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EggAwardCoinDialog_ViewBinding implements Unbinder {
  public EggAwardCoinDialog target;

  public View adView;

  public View coinView;

  public View dismissView;

  @UiThread
  public EggAwardCoinDialog_ViewBinding(final EggAwardCoinDialog target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing from the layout, and the quoted text only
    // names the member in that error.
    target.coinText = Utils.findRequiredViewAsType(source, R.id.egg_award_coin, "field 'coinText'", TextView.class);
    adView = Utils.findRequiredView(source, R.id.egg_award_ad, "method 'adClick'");
    adView.setOnClickListener(new EggAwardAdClickListener(this, target));
    // The coin text is itself clickable, so coinView and target.coinText are the same view.
    coinView = target.coinText;
    coinView.setOnClickListener(new EggAwardCoinClickListener(this, target));
    dismissView = Utils.findRequiredView(source, R.id.egg_award_dismiss, "method 'viewClick'");
    dismissView.setOnClickListener(new EggAwardDismissClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EggAwardCoinDialog target = this.target;
    // target doubles as the bound flag: a second unbind throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinText = null;
    adView.setOnClickListener(null);
    adView = null;
    coinView.setOnClickListener(null);
    coinView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
