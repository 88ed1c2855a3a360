/*
 * Countdown that turns the dialog's cancel button back on when it finishes. Ticks do nothing, so
 * the remaining time is not shown, and the button is enabled only in onFinish.
 */
package lib.book.app.widget;

import android.os.CountDownTimer;

import com.web.ibook.widget.CommonDialog;

/**
 * Keeps the dialog's cancel button locked until the countdown ends.
 */
public class DialogCountDownTimer extends CountDownTimer {
    public final CommonDialog dialog;

    public DialogCountDownTimer(CommonDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        dialog.cancel.setEnabled(true);
    }
}
