/*
 * Holds an app name, a user id and a numeric code, each as a public field with a plain getter and
 * setter.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

public class BoundPhoneRequest extends BaseEntity {

    public String appname;

    /**
     * Boxed Integer, so it stays null until set instead of defaulting to 0.
     */
    public Integer code;

    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public Integer getCode() {
        return code;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

}
