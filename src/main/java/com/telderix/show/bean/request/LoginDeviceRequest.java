/*
 * Holds an app name and a device code, each a public String field with a getter and setter; both
 * stay null until set.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

public class LoginDeviceRequest extends BaseEntity {

    public String appname;

    public String deviceCode;

    public String getAppname() {
        return appname;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
