/*
 * Event carrying one isEnable boolean, fixed by the constructor and afterwards readable through
 * isEnable or changeable through setEnable.
 */
package com.telderix.show.bean.event;

import com.landelor.base.framework.BaseEntity;

/**
 * 标记卸载按钮状态的事件
 */
public class UnInstallButtonStateEvent extends BaseEntity{
    public boolean isEnable;

    public UnInstallButtonStateEvent(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
