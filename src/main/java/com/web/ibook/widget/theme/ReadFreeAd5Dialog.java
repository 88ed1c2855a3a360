package com.web.ibook.widget.theme;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 免广告弹窗
 */
public class ReadFreeAd5Dialog extends Dialog {

    public TextView contentTextView;
    public TextView ok;

    public ImageView bgImageView;

    /**
     * Passes a null context to Dialog.
     */
    protected ReadFreeAd5Dialog() {
        super(null);
    }

}
