/*
 * Event carrying one package-name string, given at construction and readable or replaceable
 * through getPakcName and setPakcName.
 */
package com.telderix.show.bean.event;

import com.landelor.base.framework.BaseEntity;

public class AfterUninstallEvent extends BaseEntity {
    public String pakcName;

    public AfterUninstallEvent(String pakcName) {
        this.pakcName = pakcName;
    }

    public String getPakcName() {
        return pakcName;
    }

    public void setPakcName(String pakcName) {
        this.pakcName = pakcName;
    }
}
