/*
 * Pairs a File with a selection flag, both changeable through setters; the flag starts false, so a
 * new entry is unselected.
 */
package com.web.ibook.entity;

import java.io.File;
import java.io.Serializable;

public class LocalFile implements Serializable {
    public File mFile;
    public boolean isSelected;

    public File getFile() {
        return mFile;
    }

    public boolean isSelect() {
        return isSelected;
    }

    public void setFile(File mFile) {
        this.mFile = mFile;
    }

    public void setSelect(boolean select) {
        isSelected = select;
    }
}
