/*
 * Holds a device code and a user id, each a public String field with a plain getter and setter,
 * and carries no app name.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

public class LogoutRequest extends BaseEntity {

    public String deviceCode;

    public String userUuid;

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

}
