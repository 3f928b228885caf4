/*
 * Mutable event holding a level, a size and an isSelected flag. With no declared constructor, new
 * instances hold 0, 0 and false until setters or direct field writes change them.
 */
package com.telderix.show.bean.event;

import com.landelor.base.framework.BaseEntity;

public class LockCleanSelectEvent extends BaseEntity {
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
