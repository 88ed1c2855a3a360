/*
 * A first-visit guide dialog with no title bar, laid out from dialog_elnetec_guide. viewClick, the
 * handler its binding names for both views, only dismisses the dialog.
 */
package com.melrilin.punch.app.acts.elnetec.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.novel.qing.free.bang.R;

import butterknife.ButterKnife;

/**
 * How the golden egg game goes, shown on the first visit.
 */
public class ElneTecGuideDialog extends Dialog {

    public ElneTecGuideDialog(Context context) {
        super(context);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_elnetec_guide);
        ButterKnife.bind(this);
    }

    public void viewClick(View view) {
        dismiss();
    }
}
