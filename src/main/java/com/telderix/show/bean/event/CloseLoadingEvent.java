/*
 * Event carrying one boolean, isShowLoading, set at construction; receivers have to read the flag
 * rather than assume its value from the class name.
 */
package com.telderix.show.bean.event;

import com.landelor.base.framework.BaseEntity;

public class CloseLoadingEvent extends BaseEntity {
    public boolean isShowLoading;

    public CloseLoadingEvent(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
    }

    public boolean isShowLoading() {
        return isShowLoading;
    }

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }
}
