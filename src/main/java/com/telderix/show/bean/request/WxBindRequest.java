/*
 * Holds an app name, a code string and a user id as public fields with plain getters and setters.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

/**
 *
 * 请求数据类
 * 
 */
public class WxBindRequest extends BaseEntity {

    public String appname;

    /**
     * A String here, whereas BoundPhoneRequest keeps its code as a boxed Integer.
     */
    public String code;

    public String userUuid;

    public String getAppname() {
        return appname;
    }

    public String getCode() {
        return code;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

}
