/*
 * A binding for ElneTecGuideDialog. The constructor looks up the ok and skip views, which must
 * exist in the layout, and gives each its own listener built from this binding and the dialog.
 * unbind detaches both listeners and forgets the target.
 */
package com.melrilin.punch.app.acts.elnetec.activity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import com.novel.qing.free.bang.R;

import app.elnetec.dialog.GuideDialogClickListener;
import app.elnetec.dialog.GuideDialogSkipListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ElneTecGuideDialog_ViewBinding implements Unbinder {
  public ElneTecGuideDialog target;

  public View okView;

  public View skipView;

  @UiThread
  public ElneTecGuideDialog_ViewBinding(final ElneTecGuideDialog target, View source) {
    this.target = target;

    // The description string only feeds the error raised when guide_ok is missing.
    okView = Utils.findRequiredView(source, R.id.guide_ok, "method 'viewClick'");
    okView.setOnClickListener(new GuideDialogClickListener(this, target));
    skipView = Utils.findRequiredView(source, R.id.guide_skip, "method 'viewClick'");
    skipView.setOnClickListener(new GuideDialogSkipListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okView.setOnClickListener(null);
    okView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
