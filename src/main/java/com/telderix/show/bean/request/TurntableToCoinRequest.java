/*
 * Holds an app name, a user id and an int id as public fields with plain getters and setters.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

/**
 *
 * 请求数据类
 * 
 */
public class TurntableToCoinRequest extends BaseEntity {

    public String appname;

    /**
     * Primitive int, so an id that is never set reads 0 rather than null.
     */
    public int id;

    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public int getId() {
        return id;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

}
