package com.web.ibook.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.novel.qing.free.bang.R;

public class CopyrightTipsDialog_ViewBinding implements Unbinder {
	public CopyrightTipsDialog target;

	@UiThread
	public CopyrightTipsDialog_ViewBinding(CopyrightTipsDialog target, View source) {
		this.target = target;

		target.copyRightImageView = Utils.findRequiredViewAsType(source, R.id.copy_right_imageView, "field 'copyRightImageView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CopyrightTipsDialog target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing the target first makes any repeated unbind throw.
		this.target = null;

		target.copyRightImageView = null;
	}
}
