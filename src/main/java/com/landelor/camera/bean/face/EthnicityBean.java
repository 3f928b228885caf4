/*
 * Describes one entry of a two-level list, marked as parent or child by mItemType, with expand,
 * selectable and has-child flags changed through setters; Serializable lets the whole object be
 * stored or passed as one value.
 */
package com.landelor.camera.bean.face;

import defaultpackage.ListItem;

import java.io.Serializable;

public class EthnicityBean implements ListItem, Serializable {
    public static final int ETHNICITY_TYPE_PARENT = 1;
    public static final int ETHNICITY_TYPE_CHILD = 2;
    public String mItemName;
    public String mItemId;
    /**
     * The default 1 equals ETHNICITY_TYPE_PARENT but is always replaced by the constructor's
     * itemType, which is stored without any range check.
     */
    public int mItemType = 1;
    public boolean mExpand = false;
    public boolean mSelAble = true;
    public boolean mHasChild = true;

    public EthnicityBean(int itemType, String itemName, String itemId) {
        mItemType = itemType;
        mItemName = itemName;
        mItemId = itemId;
    }

    public String getItemId() {
        return mItemId;
    }

    public String getItemName() {
        return mItemName;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public boolean isExpand() {
        return mExpand;
    }

    public boolean isHasChild() {
        return mHasChild;
    }

    public boolean isSelAble() {
        return mSelAble;
    }

    public void setExpand(boolean expand) {
        mExpand = expand;
    }

    public void setHasChild(boolean hasChild) {
        mHasChild = hasChild;
    }

    public void setSelAble(boolean selAble) {
        mSelAble = selAble;
    }

}
