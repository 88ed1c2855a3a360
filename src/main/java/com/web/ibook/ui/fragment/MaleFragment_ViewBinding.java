/*
 * Binds MaleFragment's list, refresh layout, error and loading layouts and back-to-top button, and
 * releases them on unbind. The base binding receives the view's context rather than the view. The
 * banner is not bound here, because showBooks creates it.
 */
package com.web.ibook.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.novel.qing.free.bang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 男频 视图
 */
public class MaleFragment_ViewBinding extends BaseDraraTorFragment_ViewBinding {
    public MaleFragment target;

    @UiThread
    public MaleFragment_ViewBinding(MaleFragment target, View source) {
        super(target, source.getContext());
        this.target = target;
        // Every lookup is required: a missing id or a wrong view type throws here, with the field
        // name in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.MaleFragment_RecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.MaleFragment_SmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.errorRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_net_error_view, "field 'errorRootLayout'", RelativeLayout.class);
        target.loadingRootLayout = Utils.findRequiredViewAsType(source, R.id.loading_root_layout, "field 'loadingRootLayout'", FrameLayout.class);
        target.backTopImageView = Utils.findRequiredViewAsType(source, R.id.MaleFragment_back_top, "field 'backTopImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws. This class's fields are cleared before super.unbind releases the
        // base class's bindings.
        MaleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.errorRootLayout = null;
        target.loadingRootLayout = null;
        target.backTopImageView = null;
        super.unbind();
    }
}
