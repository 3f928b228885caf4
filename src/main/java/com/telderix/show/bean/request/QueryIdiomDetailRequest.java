/*
 * Holds an app name and a user id as public fields with plain getters and setters.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

/**
 *
 * 请求数据类
 * 
 */
public class QueryIdiomDetailRequest extends BaseEntity {

    public String appname;

    public String userUuid;

    /**
     * The only constructor takes appname and then userUuid; both are Strings, so a swapped call
     * compiles, and there is no no-argument constructor.
     */
    public QueryIdiomDetailRequest(String appname, String userUuid) {
        this.appname = appname;
        this.userUuid = userUuid;
    }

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
