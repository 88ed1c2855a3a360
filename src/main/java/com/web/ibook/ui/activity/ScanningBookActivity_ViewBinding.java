/*
 * Wires ScanningBookActivity to its layout. The status text and the list go into its fields, and
 * the back, scan and add views each get a listener object given both this binding and the
 * activity. unbind reverses this once; a second call throws.
 */
package com.web.ibook.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.novel.qing.free.bang.R;

import app.ui.callback.ScanningBookBackClickListener;
import app.ui.callback.ScanningBookScanClickListener;
import app.ui.callback.ScanningBookAddClickListener;

/**
 * Binds ScanningBookActivity's views and routes its back, scan and add clicks to onViewClicked.
 */
public class ScanningBookActivity_ViewBinding implements Unbinder {
    public ScanningBookActivity target;
    public View backView;
    public View scanView;
    public View addView;

    @UiThread
    public ScanningBookActivity_ViewBinding(ScanningBookActivity target, View source) {
        this.target = target;
        target.scanStatus = Utils.findRequiredViewAsType(source, R.id.scan_status, "field 'scanStatus'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.scan_list, "field 'listView'", ListView.class);
        backView = Utils.findRequiredView(source, R.id.scan_back, "method 'onViewClicked'");
        backView.setOnClickListener(new ScanningBookBackClickListener(this, target));
        // The scan view serves as both the scanButton field and a click target. findRequiredView
        // returns a plain View, so the cast throws ClassCastException if the layout puts another
        // view type there.
        scanView = Utils.findRequiredView(source, R.id.scan_start, "field 'scanButton' and method 'onViewClicked'");
        target.scanButton = (TextView) scanView;
        scanView.setOnClickListener(new ScanningBookScanClickListener(this, target));
        addView = Utils.findRequiredView(source, R.id.scan_add, "method 'onViewClicked'");
        addView.setOnClickListener(new ScanningBookAddClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanningBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // scanButton must be cleared as well as scanView because both point at the same view.
        target.scanStatus = null;
        target.listView = null;
        target.scanButton = null;
        // Each listener is removed before its reference is dropped, so the views no longer hold
        // this binding or the activity.
        backView.setOnClickListener(null);
        backView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
