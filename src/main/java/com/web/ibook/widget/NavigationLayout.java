/*
 * Builds its single TextView in code with 16sp bold dark grey text, centred vertically in the row;
 * setLeftText sets that text.
 */
package com.web.ibook.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Header of a book city section: the section's name on the left.
 */
public class NavigationLayout extends LinearLayout {
    /**
     * Created in the constructor, so it exists before any call to setLeftText.
     */
    public TextView leftTextView;

    public NavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        leftTextView = new TextView(context);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        leftTextView.setTypeface(Typeface.DEFAULT_BOLD);
        leftTextView.setTextColor(0xFF333333);
        addView(leftTextView);
    }

    public void setLeftText(String text) {
        leftTextView.setText(text);
    }
}
