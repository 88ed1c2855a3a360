/*
 * Binds the idiom activity's views. The constructor looks up each required view by id, stores it
 * in the activity's fields, and attaches the rule and back click handlers. The two clickable views
 * are kept so that unbind can remove their listeners. Unbind sets every bound field to null and
 * can run only once.
 */
package com.melrilin.punch.app.acts.idioms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.novel.qing.free.bang.R;

import butterknife.internal.Utils;

import lib.bonus.app.core.acts.idiom.BackClick;
import lib.bonus.app.core.acts.idiom.RuleClick;

public class GuessIdiomActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws.
   */
  public GuessIdiomActivity target;

  public View ruleView;

  public View backView;

  @UiThread
  public GuessIdiomActivity_ViewBinding(final GuessIdiomActivity target, View source) {
    this.target = target;

    View view;
    // If a view is missing from the layout, findRequiredViewAsType throws and uses the description
    // string in its message.
    target.guessIdiomView = Utils.findRequiredViewAsType(source, R.id.guessIdiomView, "field 'guessIdiomView'", GuessIdiomView.class);
    target.tvLeave1 = Utils.findRequiredViewAsType(source, R.id.tv_leave_1, "field 'tvLeave1'", TextView.class);
    target.tvLeave2 = Utils.findRequiredViewAsType(source, R.id.tv_leave_2, "field 'tvLeave2'", TextView.class);
    target.tvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
    target.tvContinueCorrectTimes = Utils.findRequiredViewAsType(source, R.id.tv_continue_correct_times, "field 'tvContinueCorrectTimes'", TextView.class);
    target.bottomAdContainer = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'bottomAdContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    ruleView = view;
    // Both handlers receive this binding together with the target activity.
    view.setOnClickListener(new RuleClick(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new BackClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessIdiomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guessIdiomView = null;
    target.tvLeave1 = null;
    target.tvLeave2 = null;
    target.tvRefreshTime = null;
    target.tvContinueCorrectTimes = null;
    target.bottomAdContainer = null;

    // Removing the listeners stops the views from referencing the binding and the activity.
    ruleView.setOnClickListener(null);
    ruleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
