/*
 * Holds an app name, a phone string and a user id as public fields with plain getters and setters.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

public class SendMessageRequest extends BaseEntity {

    public String appname;

    /**
     * Kept as a String, so any formatting or leading zeros pass through unchanged.
     */
    public String phone;

    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
