/*
 * Holds eight String values as public fields, each paired with a plain getter and setter, and
 * inherits from BaseEntity. It has no constructor of its own, so every field is null until
 * assigned. Beyond the fields also found in ActiveUserRequest, it adds mac and ua and has no upb
 * field.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

public class SecondDayStayRequest extends BaseEntity {

    public String androidId;

    public String appname;

    public String imei;

    public String mac;

    public String oaid;

    /**
     * Stored exactly as given; the setter does no trimming or checking.
     */
    public String ua;

    public String userUuid;

    public String version;

    public String getAndroidId() {
        return androidId;
    }

    public String getAppname() {
        return appname;
    }

    public String getImei() {
        return imei;
    }

    public String getMac() {
        return mac;
    }

    public String getOaid() {
        return oaid;
    }

    public String getUa() {
        return ua;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getVersion() {
        return version;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
