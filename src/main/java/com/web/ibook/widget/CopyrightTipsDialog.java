package com.web.ibook.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * 版权提示
 *
 */
public class CopyrightTipsDialog extends Dialog
{
	public TextView copyRightImageView;

	protected CopyrightTipsDialog(Context context) {
		super(context);
	}
}
