/*
 * A Button whose background and text colour follow the theme. The constructor reads both theme
 * attribute ids from XML, and setTheme re-applies them through ThemeHelper whenever a new theme is
 * passed. getView lets theming code treat it as a plain View.
 */
package com.web.ibook.widget.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import app.reader.ui.widget.theme.ThemeHelper;
import app.reader.ui.widget.theme.ThemeableView;

@SuppressLint("AppCompatCustomView")
public class ColorButton extends Button implements ThemeableView {
    /**
     * 背景 id
     */
    public int backgroundAttr = -1;
    public int textColorAttr = -1;

    public ColorButton(Context context, AttributeSet attrs) {
        // Passing the platform button style keeps the standard button look when the view is
        // inflated from XML.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public ColorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        backgroundAttr = ThemeHelper.getBackgroundAttr(attrs);
        textColorAttr = ThemeHelper.getButtonTextColorAttr(attrs);
    }

    public void setTheme(Resources.Theme theme) {
        // Both ids are passed to ThemeHelper as read, including -1.
        ThemeHelper.applyBackground(this, theme, backgroundAttr);
        ThemeHelper.applyButtonTextColor(this, theme, textColorAttr);
    }

    @Override
    public View getView() {
        return this;
    }
}
