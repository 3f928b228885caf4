/*
 * Mutable data holder for a guide entry with an id, a name, icon and selected-icon values in both
 * int and URL form, a selection flag and a statistic string. It can be built empty or from six
 * values, then filled through setters or the public fields.
 */
package com.telderix.show.bean;

import com.landelor.base.framework.BaseEntity;

public class GuideBean extends BaseEntity {
    public int functionId;
    public String name;
    public int icon;
    public String iconUrl;
    public int selectIcon;
    public String selectIconUrl;
    public boolean isSelect;
    //统计值
    public String statisticValue;

    /**
     * Leaves every field at its default: ints 0, strings null and isSelect false, until setters or
     * the public fields fill them.
     */
    public GuideBean() {

    }

    /**
     * Sets the int icons but not iconUrl or selectIconUrl, which stay null until their setters
     * run; note the argument order puts isSelect before selectIcon.
     */
    public GuideBean(int functionId, String name, int icon, boolean isSelect, int selectIcon, String statisticValue) {
        this.functionId = functionId;
        this.name = name;
        this.icon = icon;
        this.isSelect = isSelect;
        this.selectIcon = selectIcon;
        this.statisticValue = statisticValue;
    }


    public int getFunctionId() {
        return functionId;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public String getSelectIconUrl() {
        return selectIconUrl;
    }

    public String getStatisticValue() {
        return statisticValue;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the isSelect field that isSelect() reads back, so the setter and the getter names
     * differ.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelectIcon(int selectIcon) {
        this.selectIcon = selectIcon;
    }

    public void setSelectIconUrl(String selectIconUrl) {
        this.selectIconUrl = selectIconUrl;
    }

    public void setStatisticValue(String statisticValue) {
        this.statisticValue = statisticValue;
    }
}
