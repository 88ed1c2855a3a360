/*
 * Closes out the day's eggs after all six are broken. SixDialogDismissListener is given the
 * dialog, and getStateFrom exposes its state, so a close through viewClick can be told from any
 * other dismissal.
 */
package com.melrilin.punch.app.acts.elnetec.activity.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.melrilin.punch.app.acts.elnetec.activity.activity.ElneTecActivity;
import com.novel.qing.free.bang.R;

import app.elnetec.dialog.SixDialogDismissListener;
import butterknife.ButterKnife;

/**
 * Shown once all six eggs of the day are broken. state: 0 open, 1 closed by one of its views; the
 * link leaves the game and share tells a friend.
 */
public class ElneTecSixDialog extends Dialog {
    public final ElneTecActivity activity;
    public int state;

    public ElneTecSixDialog(ElneTecActivity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_elnetec_six);
        ButterKnife.bind(this);
        setOnDismissListener(new SixDialogDismissListener(this));
    }

    public static int getStateFrom(ElneTecSixDialog dialog) {
        return dialog.state;
    }

    public void viewClick(View view) {
        // state is set before dismiss so that the dismiss listener finds 1 whenever it runs.
        state = 1;
        dismiss();
        // Views other than the link and share views only close the dialog.
        if (view.getId() == R.id.six_link) {
            activity.finish();
        } else if (view.getId() == R.id.six_share) {
            // Shares the egg_six_share_text string as plain text, offered through a chooser titled
            // with egg_six_share.
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.egg_six_share_text));
            activity.startActivity(Intent.createChooser(share, activity.getString(R.string.egg_six_share)));
        }
    }
}
