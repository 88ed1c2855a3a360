/*
 * Binds HotRecommendActivity's RecyclerView and SmartRefreshLayout into its fields and sends taps
 * on book_list_back to a HotRecommendBackClickListener that receives both this binding and the
 * activity. unbind clears the fields and the listener, and throws if it has already run.
 */
package com.web.ibook.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.novel.qing.free.bang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.callback.HotRecommendBackClickListener;

public class HotRecommendActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which checks it to reject a second call.
     */
    public HotRecommendActivity target;
    public View backView;

    @UiThread
    public HotRecommendActivity_ViewBinding(HotRecommendActivity target, View source) {
        this.target = target;
        // Each required lookup throws when the id is missing or the view has another type, naming
        // the quoted field in the error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.book_list_recycler, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.book_list_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        backView = Utils.findRequiredView(source, R.id.book_list_back, "method 'onBackAction'");
        backView.setOnClickListener(new HotRecommendBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        HotRecommendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind fails at the check above instead of touching nulled
        // views.
        this.target = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
