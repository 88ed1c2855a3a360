/*
 * A TextView whose background, text colour and border colour can each follow the theme. The
 * constructor records one attribute id per property from XML. setTheme applies only the ids that
 * were found and skips any still at -1, so each property is re-themed independently.
 */
package com.web.ibook.widget.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.reader.ui.widget.theme.ThemeHelper;
import app.reader.ui.widget.theme.ThemeableView;

@SuppressLint("AppCompatCustomView")
public class ColorTextView extends TextView implements ThemeableView {

    /**
     * 背景 id
     */
    public int backgroundAttr = -1;
    /**
     * The constructor here never reads this attribute, so it stays -1.
     */
    public int strokeAttr = -1;
    public int textColorAttr = -1;
    public int borderColorAttr = -1;

    public ColorTextView(Context context, AttributeSet attrs) {
        // Passing the platform text view style keeps the normal text appearance when the view is
        // inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        backgroundAttr = ThemeHelper.getBackgroundAttr(attrs);
        textColorAttr = ThemeHelper.getTextColorAttr(attrs);
        borderColorAttr = ThemeHelper.getBorderColorAttr(attrs);
    }

    public void setTheme(Resources.Theme theme) {
        // Logs the view id under the COLOR tag on every theme change.
        Log.d("COLOR","id = "+getId());
        if (backgroundAttr != -1) {
            ThemeHelper.applyBackground(this, theme, backgroundAttr);
        }
        if (textColorAttr != -1) {
            ThemeHelper.applyTextColor(this, theme, textColorAttr);
        }
        if (borderColorAttr != -1) {
            ThemeHelper.applyBorderColor(this, theme, borderColorAttr);
        }

    }

    @Override
    public View getView() {
        return this;
    }
}
