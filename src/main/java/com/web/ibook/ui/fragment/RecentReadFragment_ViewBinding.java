/*
 * Binds RecentReadFragment's list, empty view, back-to-top button and refresh layout, and releases
 * them on unbind. Each lookup is required, so a missing id or a mismatched view type throws in the
 * constructor.
 */
package com.web.ibook.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.novel.qing.free.bang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 首页->书架->历史记录 RecentReadFragment 视图  对应的 layout 文件: R.layout.fragment_recent_read_layout
 */
public class RecentReadFragment_ViewBinding implements Unbinder {
    public RecentReadFragment target;

    @UiThread
    public RecentReadFragment_ViewBinding(RecentReadFragment target, View source) {
        // target is kept only so unbind can reach the fragment.
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ReadingRecord_RecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_data_view, "field 'emptyRootLayout'", RelativeLayout.class);
        target.backTopImageView = Utils.findRequiredViewAsType(source, R.id.back_top, "field 'backTopImageView'", ImageView.class);
        target.bookSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ReadingRecord_SmartRefreshLayout, "field 'bookSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws because target is already null. Clearing the fields lets the
        // fragment drop its views once unbind has run.
        RecentReadFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.emptyRootLayout = null;
        target.backTopImageView = null;
        target.bookSmartRefreshLayout = null;

    }
}
