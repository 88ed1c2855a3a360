/*
 * Binds BookDetailActivity's views: the constructor looks up each required view in source, stores
 * it in the activity's fields, then sets click listeners on the read and order views; unbind
 * clears those fields and listeners. ButterKnife.bind in BaseActivity.onCreate creates it before
 * initData runs, so every field here is set by the time the activity uses it.
 */
package com.web.ibook.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.novel.qing.free.bang.R;

import app.ui.callback.BookDetailReadClickListener;
import app.ui.callback.BookDetailOrderClickListener;

public class BookDetailActivity_ViewBinding implements Unbinder {
    public BookDetailActivity target;
    public View readView;
    public View orderView;

    @UiThread
    public BookDetailActivity_ViewBinding(BookDetailActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing from the layout, naming the field in its
        // message, so a layout that drops one of these ids fails at bind time instead of later
        // with a null field.
        target.errorRootLayout = Utils.findRequiredView(source, R.id.rl_net_error_view, "field 'errorRootLayout'");
        target.loadingRootLayout = Utils.findRequiredView(source, R.id.loading_root_layout, "field 'loadingRootLayout'");
        target.coverView = Utils.findRequiredViewAsType(source, R.id.detail_cover, "field 'coverView'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'nameView'", TextView.class);
        target.authorView = Utils.findRequiredViewAsType(source, R.id.detail_author, "field 'authorView'", TextView.class);
        target.infoView = Utils.findRequiredViewAsType(source, R.id.detail_info, "field 'infoView'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.detail_description, "field 'descriptionView'", TextView.class);
        target.chapterListView = Utils.findRequiredViewAsType(source, R.id.detail_chapter_list, "field 'chapterListView'", RecyclerView.class);
        // The read view is not stored in the activity; it is kept here only so unbind can remove
        // its listener.
        readView = Utils.findRequiredView(source, R.id.detail_start_read, "method 'onViewClicked'");
        readView.setOnClickListener(new BookDetailReadClickListener(this, target));
        // The order view is both a field and a click target, so the description names both and the
        // same view is stored in the activity and in this binding.
        target.orderView = Utils.findRequiredViewAsType(source, R.id.detail_chapter_order, "field 'orderView' and method 'onViewClicked'", TextView.class);
        orderView = target.orderView;
        orderView.setOnClickListener(new BookDetailOrderClickListener(this, target));
    }

    @Override
    public void unbind() {
        BookDetailActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.errorRootLayout = null;
        target.loadingRootLayout = null;
        target.coverView = null;
        target.nameView = null;
        target.authorView = null;
        target.infoView = null;
        target.descriptionView = null;
        target.chapterListView = null;
        target.orderView = null;
        // Each listener was built with this binding and the activity; removing it means the view
        // no longer refers to it after unbinding.
        readView.setOnClickListener(null);
        readView = null;
        orderView.setOnClickListener(null);
        orderView = null;
    }
}
