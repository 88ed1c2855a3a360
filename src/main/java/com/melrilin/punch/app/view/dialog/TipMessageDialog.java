/*
 * Shows a titled message in a dialog styled by CommonDialog, reusing the bonus check-in layout.
 * The layout is set in the constructor, so setTitle and setContent can fill its text views before
 * or after the dialog is shown.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.novel.qing.free.bang.R;

/**
 * Shows a cloud tip message (title and content) until either button closes it.
 */
public class TipMessageDialog extends Dialog {

    public TipMessageDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        setContentView(R.layout.dialog_bonus_checkin);
        findViewById(R.id.bonus_dialog_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.bonus_dialog_ok).setOnClickListener(v -> dismiss());
    }

    /**
     * Does not call the Dialog title logic, so the text goes only into the layout's title view and
     * no window title is set.
     */
    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.bonus_dialog_title)).setText(title);
    }

    public void setContent(String content) {
        ((TextView) findViewById(R.id.bonus_dialog_content)).setText(content);
    }
}
