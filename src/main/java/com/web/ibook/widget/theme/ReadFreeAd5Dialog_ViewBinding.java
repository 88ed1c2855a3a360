/*
 * Holds the ButterKnife binding for the dialog. The constructor looks up three views by id in the
 * inflated layout and assigns them to the dialog's fields, and unbind clears them again.
 * ButterKnife.bind finds this class by its name.
 */
package com.web.ibook.widget.theme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.novel.qing.free.bang.R;

public class ReadFreeAd5Dialog_ViewBinding implements Unbinder {
    public ReadFreeAd5Dialog target;

    @UiThread
    public ReadFreeAd5Dialog_ViewBinding(ReadFreeAd5Dialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the field name
        // appears in the message.
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.common_dialog_content_textView, "field 'contentTextView'", TextView.class);
        target.ok = Utils.findRequiredViewAsType(source, R.id.common_dialog_ok, "field 'ok'", TextView.class);
        target.bgImageView = Utils.findRequiredViewAsType(source, R.id.common_dialog_bg_imageView, "field 'bgImageView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ReadFreeAd5Dialog target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer refers to the dialog.
        this.target = null;

        target.contentTextView = null;
        target.ok = null;
        target.bgImageView = null;
    }
}
