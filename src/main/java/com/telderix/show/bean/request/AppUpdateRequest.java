/*
 * Holds only an app name, reachable as a public field or through its getter and setter.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

public class AppUpdateRequest extends BaseEntity {

    public String appname;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
