/*
 * Inflates dialog_notification_suggest with the CommonDialog style and routes both buttons through
 * onButton. onButton calls the matching listener if one is set and then always dismisses.
 */
package com.web.ibook.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.novel.qing.free.bang.R;

/**
 * Asks the user to turn notifications on; either button runs its listener and closes the dialog.
 */
public class NotificationSuggestDialog extends Dialog {
    public View.OnClickListener cancelListener;
    public View.OnClickListener okListener;

    public NotificationSuggestDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        setContentView(R.layout.dialog_notification_suggest);
        findViewById(R.id.notification_suggest_cancel).setOnClickListener(v -> onButton(cancelListener, v));
        findViewById(R.id.notification_suggest_ok).setOnClickListener(v -> onButton(okListener, v));
    }

    public final void onButton(View.OnClickListener listener, View v) {
        // A button with no listener set only closes the dialog.
        if (listener != null) {
            listener.onClick(v);
        }
        dismiss();
    }

    /**
     * Read at click time, so a listener may be set before or after the dialog is shown.
     */
    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    public void setOkListener(View.OnClickListener listener) {
        okListener = listener;
    }
}
