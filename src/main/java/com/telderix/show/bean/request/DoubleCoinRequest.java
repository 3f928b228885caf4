/*
 * Holds an app name, a user id, a reason text and an int multiple as public fields with plain
 * getters and setters.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

/**
 *
 * 请求数据类
 * 
 */
public class DoubleCoinRequest extends BaseEntity {

    public String appname;

    /**
     * Primitive int, so it reads 0 when never set; the setter stores any int, including 0 or
     * negatives.
     */
    public int multiple;

    public String reason;

    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public int getMultiple() {
        return multiple;
    }

    public String getReason() {
        return reason;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

}
