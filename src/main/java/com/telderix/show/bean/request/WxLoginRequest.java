/*
 * Holds an app name, a code string and a device code as public fields with plain getters and
 * setters.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

/**
 *
 * 请求数据类
 * 
 */
public class WxLoginRequest extends BaseEntity {

    public String appname;

    public String code;

    /**
     * Unlike WxBindRequest, this class carries a deviceCode in place of a user id.
     */
    public String deviceCode;

    public String getAppname() {
        return appname;
    }

    public String getCode() {
        return code;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

}
