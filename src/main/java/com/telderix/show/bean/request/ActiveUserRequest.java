/*
 * Holds seven values as public fields, each also reachable through a plain getter and setter, and
 * inherits from BaseEntity. The String fields stay null until a setter or direct assignment fills
 * them. upb is the only field with an explicit starting value.
 */
package com.telderix.show.bean.request;

import com.landelor.base.framework.BaseEntity;

public class ActiveUserRequest extends BaseEntity {

    public String androidId;

    public String appname;

    public String imei;

    public String oaid;

    /**
     * Starts at 1 rather than the int default of 0, so an instance built without calling setUpb
     * still carries 1.
     */
    public int upb = 1;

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

    public String getOaid() {
        return oaid;
    }

    public int getUpb() {
        return upb;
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

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setUpb(int upb) {
        this.upb = upb;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
