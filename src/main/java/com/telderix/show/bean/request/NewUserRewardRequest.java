/*
 * Holds an app name and a user id, both public String fields with plain getters and setters; each
 * stays null until assigned.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

/**
 * 请求数据类
 */
public class NewUserRewardRequest extends BaseEntity {

    public String appname;

    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

}
