/*
 * Page event record keyed by the event name joined to its time string. update always returns
 * false, so repeated events stay separate.
 */
package com.zentetec.common.service.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 页面事件上报
 */
public class PageEventUploadBean implements AbsUploadBean{
    @SerializedName("androidId")
    public  String androidId;
    @SerializedName("oaid")
    public String oaid;
    @SerializedName("event")
    public  String event;
    @SerializedName("time")
    public  String time;
    @SerializedName("data")
    public String data;
    @SerializedName("unionsite")
    public String unionsite;
    @SerializedName("campaign_id")
    public String campaign_id;

    @Override
    public String getKey() {
        // time is a String, so the key is plain concatenation. Example: "open" and "100" give
        // "open100".
        return event+time;
    }

    @Override
    public boolean update(AbsUploadBean newBean) {
        return false;
    }
}
