/*
 * A plain View whose background is re-resolved against a theme. The XML attribute id is read once
 * at construction, and setTheme applies it unless it is still -1.
 */
package com.web.ibook.widget.theme;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import app.reader.ui.widget.theme.ThemeHelper;
import app.reader.ui.widget.theme.ThemeableView;

public class ColorView extends View implements ThemeableView {

    public int backgroundAttr = -1;

    public ColorView(Context context, AttributeSet attrs) {
        // A default style of 0 means no theme style attribute adds defaults beyond the XML
        // attributes.
        this(context, attrs, 0);
    }

    public ColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        backgroundAttr = ThemeHelper.getBackgroundAttr(attrs);
    }

    public void setTheme(Resources.Theme theme) {
        if (backgroundAttr != -1) {
            ThemeHelper.applyBackground(this, theme, backgroundAttr);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
