package com.web.CircleNineWheel;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One cell of the nine-cell wheel: its place on the panel sets its colour, and the focused cell
 * is lit.
 */
public class CirclePanelItemView extends TextView {
    public int index;
    public boolean focus;

    public CirclePanelItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        // A new cell is coloured as unfocused index 0 until setPanel runs.
        refresh();
    }

    public void setPanel(int index) {
        this.index = index;
        refresh();
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
        refresh();
    }

    public void refresh() {
        // Focus overrides the base colour. Otherwise even and odd indexes alternate shades, so
        // neighbours in spin order differ.
        setBackgroundColor(focus ? 0xFFFF7043 : index % 2 == 0 ? 0xFFFFE0B2 : 0xFFFFCC80);
    }
}
