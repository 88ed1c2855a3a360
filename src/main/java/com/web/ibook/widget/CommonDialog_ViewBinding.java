/*
 * Binds the six view fields of CommonDialog from an inflated layout by resource id, and clears
 * them on unbind. Each lookup uses findRequiredViewAsType, which fails if an id is absent or the
 * view has another type. unbind can succeed only once: it nulls its target and throws on any later
 * call.
 */
package com.web.ibook.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.novel.qing.free.bang.R;

public class CommonDialog_ViewBinding implements Unbinder {
	public CommonDialog target;

	@UiThread
	public CommonDialog_ViewBinding(CommonDialog target, View source) {
		this.target = target;

		target.contentTextView = Utils.findRequiredViewAsType(source, R.id.common_dialog_content_textView, "field 'contentTextView'", TextView.class);
		target.cancel = Utils.findRequiredViewAsType(source, R.id.common_dialog_cancel, "field 'cancel'", TextView.class);
		target.ok = Utils.findRequiredViewAsType(source, R.id.common_dialog_ok, "field 'ok'", TextView.class);
		target.bgImageView = Utils.findRequiredViewAsType(source, R.id.common_dialog_bg_imageView, "field 'bgImageView'", ImageView.class);
		target.adZone = Utils.findRequiredViewAsType(source, R.id.ad_zone, "field 'adZone'", ConstraintLayout.class);
		target.zone = Utils.findRequiredViewAsType(source, R.id.zone, "field 'zone'", ConstraintLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CommonDialog target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The target is nulled before the fields are cleared, so any second unbind hits the check
		// above and throws.
		this.target = null;

		target.contentTextView = null;
		target.cancel = null;
		target.ok = null;
		target.bgImageView = null;
		target.adZone = null;
		target.zone = null;
	}
}
