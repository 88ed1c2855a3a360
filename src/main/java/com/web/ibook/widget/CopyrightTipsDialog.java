package com.web.ibook.widget;

import android.app.Dialog;
import android.widget.TextView;

/**
 * 版权提示
 *
 */
public class CopyrightTipsDialog extends Dialog
{
	public TextView copyRightImageView;

	protected CopyrightTipsDialog() {
		super(null);
	}
}
