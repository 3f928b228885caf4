/*
 * Common device and install fields sent with uploads. Each field's JSON name comes from its
 * SerializedName, so renaming a Java field leaves the wire format as it is.
 */
package com.zentetec.common.service.bean;

import com.google.gson.annotations.SerializedName;

public class BaseUploadBean {
    @SerializedName("packet")
    public String appname;
    @SerializedName("user_uuid")
    public String userUuid;
    @SerializedName("channel")
    public String channel;
    @SerializedName("phone_brand")
    public String phoneBrand;   //手机品牌
    @SerializedName("sys_version")
    public String sys_version;  //系统版本
    @SerializedName("app_version")
    public String version;      //版本号 版本名
    @SerializedName("imei")
    public String imei;
    @SerializedName("androidId")
    public String androidId;
    @SerializedName("device_version")
    public String deviceVersion;
    @SerializedName("device_code")
    public String device_code;
    @SerializedName("ab")
    public String ab;
    @SerializedName("oaid")
    public String oaid;
    @SerializedName("unionsite")
    public String unionsite;
    @SerializedName("campaign_id")
    public String campaign_id;


    @SerializedName("installDate")
    public Long installDate;
}
