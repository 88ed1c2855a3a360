/*
 * A binding for ElneTecSixDialog. The constructor requires seven views in the layout (cancel,
 * close, link, ok, retry, share and tip), each described as calling viewClick, and gives each its
 * own listener class built from the binding and the dialog. unbind clears the target first, then
 * removes every listener and view reference.
 */
package com.melrilin.punch.app.acts.elnetec.activity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import com.novel.qing.free.bang.R;

import app.elnetec.dialog.SixDialogCancelListener;
import app.elnetec.dialog.SixDialogCloseListener;
import app.elnetec.dialog.SixDialogLinkListener;
import app.elnetec.dialog.SixDialogOkListener;
import app.elnetec.dialog.SixDialogRetryListener;
import app.elnetec.dialog.SixDialogShareListener;
import app.elnetec.dialog.SixDialogTipListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ElneTecSixDialog_ViewBinding implements Unbinder {
  public ElneTecSixDialog target;

  public View cancelView;

  public View closeView;

  public View linkView;

  public View okView;

  public View retryView;

  public View shareView;

  public View tipView;

  @UiThread
  public ElneTecSixDialog_ViewBinding(final ElneTecSixDialog target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent, so the layout must keep all seven ids.
    cancelView = Utils.findRequiredView(source, R.id.six_cancel, "method 'viewClick'");
    cancelView.setOnClickListener(new SixDialogCancelListener(this, target));
    closeView = Utils.findRequiredView(source, R.id.six_close, "method 'viewClick'");
    closeView.setOnClickListener(new SixDialogCloseListener(this, target));
    linkView = Utils.findRequiredView(source, R.id.six_link, "method 'viewClick'");
    linkView.setOnClickListener(new SixDialogLinkListener(this, target));
    okView = Utils.findRequiredView(source, R.id.six_ok, "method 'viewClick'");
    okView.setOnClickListener(new SixDialogOkListener(this, target));
    retryView = Utils.findRequiredView(source, R.id.six_retry, "method 'viewClick'");
    retryView.setOnClickListener(new SixDialogRetryListener(this, target));
    // viewClick acts on its own only for the ids six_link and six_share; it just sets state and
    // dismisses for the rest.
    shareView = Utils.findRequiredView(source, R.id.six_share, "method 'viewClick'");
    shareView.setOnClickListener(new SixDialogShareListener(this, target));
    tipView = Utils.findRequiredView(source, R.id.six_tip, "method 'viewClick'");
    tipView.setOnClickListener(new SixDialogTipListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: a second unbind throws instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    linkView.setOnClickListener(null);
    linkView = null;
    okView.setOnClickListener(null);
    okView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    tipView.setOnClickListener(null);
    tipView = null;
  }
}
