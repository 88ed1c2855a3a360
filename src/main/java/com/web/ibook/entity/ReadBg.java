/*
 * Describes one reading background: a color stored as an int, and a flag for whether it is the
 * current choice, which starts false.
 */
package com.web.ibook.entity;

public class ReadBg{
    /**
     * 颜色
     */
    public int bgColor;
    /**
     * 是否是当前背景
     */
    public boolean isSelect;

    public int getBgColor() {
        return bgColor;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
