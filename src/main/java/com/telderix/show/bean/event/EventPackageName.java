/*
 * Event wrapping one package-name string, assigned by the constructor; the public field has no
 * accessors.
 */
package com.telderix.show.bean.event;

import com.landelor.base.framework.BaseEntity;

public class EventPackageName extends BaseEntity {

    public EventPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String packageName;

}
