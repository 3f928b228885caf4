/*
 * Mutable event with an int level, a long size and a selection flag. No constructor is declared,
 * so each instance starts at 0, 0 and false until the setters or public fields fill it.
 */
package com.telderix.show.bean.event;

import com.landelor.base.framework.BaseEntity;

public class GarbageSelectEvent extends BaseEntity {
    public int level;
    public long size;
    public boolean isSelected;

    public int getLevel() {
        return level;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
