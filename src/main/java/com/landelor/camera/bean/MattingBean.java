/*
 * Describes one item in a matting material list, holding background, list and parameter strings,
 * an icon as an int resource value plus an optional URL, a VIP flag, a category id and name, and a
 * recommend flag. It extends AdItem and implements ListItem, so one list can mix data items and ad
 * items. getItemType reports ITEM_TYPE_DATA (1) by default and ITEM_TYPE_AD (2) once setItemType
 * changes it.
 */
package com.landelor.camera.bean;

import defaultpackage.AdItem;
import defaultpackage.ListItem;

import java.io.Serializable;

/**
 * 抠图素材
 */

public class MattingBean extends AdItem implements Serializable,ListItem {
    public String bg;
    public String bgAbove;
    public String list;
    public int icon;
    public String iconUrl;
    public String id;
    public String paramsList;
    public String paramsBg;
    public boolean vip;
    /**
     * The initializer runs for both constructors, so every new instance starts as a data item
     * until setItemType is called.
     */
    public int itemType = ITEM_TYPE_DATA;
    public int typeId;
    public String typeName;
    public boolean recommend;

    public static final int ITEM_TYPE_DATA = 1;

    /**
     * The only other item type defined here; this class does not check that itemType holds 1 or 2.
     */
    public static final int ITEM_TYPE_AD = 2;

    /**
     * Returns the itemType field, so setItemType directly changes how the ListItem is classified.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    public MattingBean(){}
    /**
     * Leaves iconUrl, bgAbove, typeId, typeName and recommend at their defaults (null, 0, false),
     * and itemType at ITEM_TYPE_DATA.
     */
    public MattingBean(String id, String bg, String list, int icon, String paramsList, String paramsBg,boolean vip) {
        this.id = id;
        this.bg = bg;
        this.list = list;
        this.icon = icon;
        this.paramsList = paramsList;
        this.paramsBg = paramsBg;
        this.vip = vip;
    }
    /**
     * This accessor and the ones below use an m-prefixed name while the fields they read and write
     * (typeId, typeName, recommend) have none.
     */
    public int getmTypeId() {
        return typeId;
    }

    public void setmTypeId(int mTypeId) {
        this.typeId = mTypeId;
    }

    public String getmTypeName() {
        return typeName;
    }

    public void setmTypeName(String mTypeName) {
        this.typeName = mTypeName;
    }

    public String getBg() {
        return bg;
    }
    public void setBg(String bg) {
        this.bg = bg;
    }
    public String getList() {
        return list;
    }
    public void setList(String list) {
        this.list = list;
    }

    public int getIcon() {
        return icon;
    }
    public void setIcon(int icon) {
        this.icon = icon;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getParamsList() {
        return paramsList;
    }
    public void setParamsList(String paramsList) {
        this.paramsList = paramsList;
    }
    public String getParamsBg() {
        return paramsBg;
    }
    public void setParamsBg(String paramsBg) {
        this.paramsBg = paramsBg;
    }
    public String getIconUrl() {
        return iconUrl;
    }
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
    public String getBgAbove() {
        return bgAbove;
    }
    public void setBgAbove(String bgAbove) {
        this.bgAbove = bgAbove;
    }
    public boolean ismRecommend() {
        return recommend;
    }

    public void setmRecommend(boolean mRecommend) {
        this.recommend = mRecommend;
    }
}
