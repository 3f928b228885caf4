/*
 * Lifetime-value record with device fields and two counters, keyed by app name plus Android ID.
 * update always returns false, so records are never merged.
 */
package com.zentetec.common.service.bean;

import com.google.gson.annotations.SerializedName;

public class LtvUploadBean implements AbsUploadBean {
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
    public String oaid;
    @SerializedName("ltv24h")
    public int ltv24h;
    @SerializedName("ltvInc")
    public int ltvInc;

    @Override
    public String getKey() {
        return appname + androidId;
    }

    @Override
    public boolean update(AbsUploadBean absUploadBean) {
        return false;
    }
}
