/*
 * Mutable data holder for one function entry: an int id, a name, an int icon, a description and a
 * red-dot flag, all public and reachable directly or through the accessors.
 */
package com.telderix.show.bean;

import com.landelor.base.framework.BaseEntity;

public class FunctionBean extends BaseEntity {
    public int functionId;
    public String name;
    public int icon;
    public String desc;
    //是否显示未读小红点
    public boolean ifRed;

    /**
     * This is the only constructor and it takes all five values, so Java supplies no no-argument
     * constructor and every instance is built with each field given.
     */
    public FunctionBean(int functionId, String name, int icon, String desc, boolean ifRed) {
        this.functionId = functionId;
        this.name = name;
        this.icon = icon;
        this.desc = desc;
        this.ifRed = ifRed;
    }

    public String getDesc() {
        return desc;
    }

    public int getFunctionId() {
        return functionId;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * The boolean getter uses a get prefix rather than is, so callers look for getIfRed.
     */
    public boolean getIfRed() {
        return ifRed;
    }

    public String getName() {
        return name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIfRed(boolean ifRed) {
        this.ifRed = ifRed;
    }

    public void setName(String name) {
        this.name = name;
    }
}
