/*
 * Device record for a behavior event, keyed by app name plus Android ID. update always returns
 * false, so each record stays separate.
 */
package com.zentetec.common.service.bean;

import com.google.gson.annotations.SerializedName;

public class BehaviorUploadBean implements AbsUploadBean{
    @SerializedName("os")
    public int os = 1;
    @SerializedName("imei")
    public String imei;
    @SerializedName("androidId")
    public String androidId;
    @SerializedName("appname")
    public String appname;
    @SerializedName("mac")
    public String mac;
    @SerializedName("version")
    public String version;
    @SerializedName("ua")
    public String ua;
    @SerializedName("userUuid")
    public String userUuid;
    @SerializedName("oaid")
    public  String oaid;
    @SerializedName("event_type")
    public int event_type;



    @Override
    public String getKey() {
        return appname + androidId;
    }

    @Override
    public boolean update(AbsUploadBean newBean) {
        return false;
    }
}
