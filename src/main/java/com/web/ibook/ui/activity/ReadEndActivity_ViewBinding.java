/*
 * Connects ReadEndActivity to its layout. The list goes into hotListView, and three tappable views
 * get listener objects that receive both this binding and the activity. unbind undoes each step
 * and may be called only once.
 */
package com.web.ibook.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.novel.qing.free.bang.R;

import app.ui.callback.ReadEndBackAction;
import app.ui.callback.ReadEndDraraTorAction;
import app.ui.callback.ReadEndRefreshAction;

/**
 * Binds the end screen's list and routes its back, book city and refresh clicks.
 */
public class ReadEndActivity_ViewBinding implements Unbinder {
    public ReadEndActivity target;
    public View backView;
    public View cityView;
    public View refreshView;

    @UiThread
    public ReadEndActivity_ViewBinding(ReadEndActivity target, View source) {
        // A missing id throws from findRequiredView or findRequiredViewAsType, with the quoted
        // field or method in the message.
        this.target = target;

        target.hotListView = Utils.findRequiredViewAsType(source, R.id.read_end_list, "field 'hotListView'", ListView.class);
        backView = Utils.findRequiredView(source, R.id.read_end_back, "method 'onToolBarBackAction'");
        backView.setOnClickListener(new ReadEndBackAction(this, target));
        cityView = Utils.findRequiredView(source, R.id.read_end_to_city, "method 'onGuideToDraraTorAction'");
        cityView.setOnClickListener(new ReadEndDraraTorAction(this, target));
        refreshView = Utils.findRequiredView(source, R.id.read_end_refresh, "method 'onHotRecommendRefreshAction'");
        refreshView.setOnClickListener(new ReadEndRefreshAction(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadEndActivity target = this.target;
        // A second unbind fails here. target is cleared before the views, so the binding counts as
        // released from this point.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hotListView = null;
        // Removing each listener before dropping the reference stops the views from keeping this
        // binding and the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
