/*
 * Holds an app name, a user id and a result string as public fields with plain getters and
 * setters.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

/**
 *
 * 请求数据类
 * 
 */
public class IdiomGameRequest extends BaseEntity {

    public String appname;

    public String userUuid;

    public String result;

    /**
     * The only constructor takes appname, userUuid and result in that order; all three are
     * Strings, so swapped arguments compile but land in the wrong fields, and no no-argument
     * constructor exists.
     */
    public IdiomGameRequest(String appname, String userUuid, String result) {
        this.appname = appname;
        this.userUuid = userUuid;
        this.result = result;
    }

    public String getAppname() {
        return appname;
    }

    public String getResult() {
        return result;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

}
