/*
 * Holds an app name and a user id as public fields with plain getters and setters, and extends no
 * other class, unlike most of its package neighbours.
 */
package com.telderix.show.bean.request;

/**
 *
 * 请求数据类
 * 
 */
public class GetNewRewardRequest {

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
