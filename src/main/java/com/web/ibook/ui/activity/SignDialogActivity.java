package com.web.ibook.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.novel.qing.free.bang.R;

import app.ui.callback.SignDialogDismissListener;
import app.ui.callback.SignReminderCallback;

/**
 * The sign reminder that SignNotificationWork and AlarmReceiver open when today is not signed: a
 * dialog over a translucent screen. Closing it by any path clears the reminder and finishes.
 */
public class SignDialogActivity extends AppCompatActivity {
    public AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.sign_remind_title_checkin)
                .setMessage(R.string.sign_remind_message_checkin)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sign_remind_ok_checkin, null)
                .create();
        dialog.setOnDismissListener(new SignDialogDismissListener(this));
        dialog.show();
        // getButton returns null until the dialog is shown, so this must follow show(). Replacing
        // the button's listener also stops OK from dismissing on its own.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> onPositive(dialog));
    }

    /** The OK button: SignReminderCallback opens tab 2 of MainActivity. */
    public void onPositive(AlertDialog dialog) {
        new SignReminderCallback(this).onClick(dialog);
    }
}
