/*
 * A RelativeLayout whose background follows the theme. The constructors that receive XML
 * attributes store a background attribute id, and setTheme resolves that id against the given
 * theme through ThemeHelper.
 */
package com.web.ibook.widget.theme;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.reader.ui.widget.theme.ThemeHelper;
import app.reader.ui.widget.theme.ThemeableView;

public class ColorRelativeLayout extends RelativeLayout implements ThemeableView {

    /**
     * -1 means no background attribute. A layout built with the one-argument constructor keeps -1,
     * so setTheme leaves its background unchanged.
     */
    public int backgroundAttr = -1;

    public ColorRelativeLayout(Context context) {
        super(context);
    }

    public void setTheme(Resources.Theme theme) {
        if (backgroundAttr != -1) {
            ThemeHelper.applyBackground(this, theme, backgroundAttr);
        }
    }

    public ColorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundAttr = ThemeHelper.getBackgroundAttr(attrs);
    }

    public ColorRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        backgroundAttr = ThemeHelper.getBackgroundAttr(attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
