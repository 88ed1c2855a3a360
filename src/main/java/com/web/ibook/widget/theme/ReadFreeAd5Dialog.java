/*
 * Shows a dialog built from a fixed layout. show creates the dialog, lets ButterKnife fill its
 * view fields, and wires the ok view to dismiss the dialog before running the caller's listener.
 */
package com.web.ibook.widget.theme;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.novel.qing.free.bang.R;

/**
 * 免广告弹窗
 */
public class ReadFreeAd5Dialog extends Dialog {

    public TextView contentTextView;
    public TextView ok;

    public ImageView bgImageView;

    /**
     * Views are bound only in show; a dialog created directly has null view fields.
     */
    protected ReadFreeAd5Dialog(Context context) {
        super(context);
    }

    /** Offers the free minutes; ok closes the dialog and runs onOk. */
    public static void show(Context context, View.OnClickListener onOk) {
        ReadFreeAd5Dialog dialog = new ReadFreeAd5Dialog(context);
        // With a null parent, the root element's layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_read_free_ad5, null);
        // Binding must come before the click listener is set, since ok is null until then.
        ButterKnife.bind(dialog, view);
        dialog.setContentView(view);
        dialog.ok.setOnClickListener(v -> {
            dialog.dismiss();
            onOk.onClick(v);
        });
        dialog.show();
    }
}
