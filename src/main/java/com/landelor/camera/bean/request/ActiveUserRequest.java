/*
 * Request body for activation at startup. It carries device identifiers (Android id, IMEI, MAC
 * address, OAID), the app name and version, a user agent string, a launch channel and a per-device
 * user id. Only upb has a default, and every string field stays null until set.
 */
package com.landelor.camera.bean.request;

import com.landelor.base.framework.BaseEntity;

/**
 * 启动激活请求body
 */
public class ActiveUserRequest extends BaseEntity {

    /**
     * android_id
     */
    public String androidId;
    /**
     * App名称
     */
    public String appname;
    /**
     * IMEI号码
     */
    public String imei;
    /**
     * mac地址
     */
    public String mac;
    /**
     * oaid
     */
    public String oaid;
    /**
     * user-agent
     */
    public String ua;
    /**
     * 启动渠道
     */
    public int upb = 1;
    /**
     * 用户唯一标识，用于区分设备用户
     */
    public String userUuid;
    /**
     * app versionName
     */
    public String version;

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public int getUpb() {
        return upb;
    }

    public void setUpb(int upb) {
        this.upb = upb;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
