/*
 * Binds ClassifyDetailFragment's list, refresh layout, error view, loading overlay and back-to-top
 * button by id, and nulls them again in unbind. findRequiredViewAsType throws when an id is absent
 * or the view has a different type, so the fragment's layout must contain all five.
 */
package com.web.ibook.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.novel.qing.free.bang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class ClassifyDetailFragment_ViewBinding implements Unbinder {

    public ClassifyDetailFragment target;

    @UiThread
    public ClassifyDetailFragment_ViewBinding(ClassifyDetailFragment target, View source) {
        // Keeping the target here is what lets unbind find and clear the fields later.
        this.target = target;

        target.mRvBookShelf = Utils.findRequiredViewAsType(source, R.id.classify_RecyclerView, "field 'mRvBookShelf'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.classify_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.rlNetErrorView = Utils.findRequiredViewAsType(source, R.id.rl_net_error_view, "field 'rlNetErrorView'", RelativeLayout.class);
        target.loadingRootLayout = Utils.findRequiredViewAsType(source, R.id.loading_root_layout, "field 'loadingRootLayout'", FrameLayout.class);
        // The back_top image is the button wired to scrollToTop.
        target.backTopImageView = Utils.findRequiredViewAsType(source, R.id.back_top, "field 'backTopImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyDetailFragment target = this.target;
        // A null target means unbind already ran, so a second call throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first marks the binding as released before the fields are nulled.
        this.target = null;

        target.mRvBookShelf = null;
        target.mSmartRefreshLayout = null;
        target.rlNetErrorView = null;
        target.loadingRootLayout = null;
        target.backTopImageView = null;
    }
}
