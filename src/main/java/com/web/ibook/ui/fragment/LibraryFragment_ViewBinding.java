/*
 * Binds the bookshelf fragment's list and its pull-to-refresh container from the inflated layout,
 * and clears them again on unbind. Each lookup is required, so a missing view id or a view of
 * another type throws in the constructor.
 */
package com.web.ibook.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.novel.qing.free.bang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 书架 视图
 */
public class LibraryFragment_ViewBinding implements Unbinder {
    public LibraryFragment target;

    @UiThread
    public LibraryFragment_ViewBinding(LibraryFragment target, View source) {
        this.target = target;
        target.mRvBookShelf = Utils.findRequiredViewAsType(source, R.id.rv_book_shelf, "field 'mRvBookShelf'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once: a second call finds target already null and throws.
        LibraryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRvBookShelf = null;
        target.mSmartRefreshLayout = null;
    }
}
