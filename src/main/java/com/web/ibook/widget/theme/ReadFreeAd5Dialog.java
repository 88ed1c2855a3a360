package com.web.ibook.widget.theme;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 免广告弹窗
 */
public class ReadFreeAd5Dialog extends Dialog {

    public TextView contentTextView;
    public TextView ok;

    public ImageView bgImageView;

    protected ReadFreeAd5Dialog(Context context) {
        super(context);
    }

}
