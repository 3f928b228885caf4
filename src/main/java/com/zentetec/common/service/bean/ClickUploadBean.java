/*
 * Ad click record keyed by scene, source, type and ad id. update merges a record with the same key
 * by adding its click count.
 */
package com.zentetec.common.service.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 广告点击
 */
public class ClickUploadBean implements AbsUploadBean {
    @SerializedName("ad_id")
    public String adId;
    @SerializedName("ad_source")
    public String adSource;
    @SerializedName("ad_scene")
    public String adScene;
    @SerializedName("ad_type")
    public String adType;
    @SerializedName("ad_yxj")
    public String priority;
    @SerializedName("ad_click_time")
    public long adClickTime;
    @SerializedName("ad_click_num")
    public int adClickNum;
    @SerializedName("ad_action_type")
    public int adActionType;
    @SerializedName("androidId")
    public String androidId;
    @SerializedName("request_id")
    public String requestId;
    @SerializedName("xuni_id")
    public String thirdAdId;
    @SerializedName("oaid")
    public  String oaid;
    @SerializedName("unionsite")
    public String unionsite;
    @SerializedName("campaign_id")
    public String campaign_id;

    @Override
    public String getKey() {
        // Parts are joined with no separator, and a null part becomes "null". Example: scene
        // "home", source "a", type "b" and id "7" give "homeab7".
        return adScene+adSource+adType+adId;
    }

    @Override
    public boolean update(AbsUploadBean newBean) {
        if (newBean instanceof ClickUploadBean &&
                TextUtils.equals(newBean.getKey(),getKey())){

            // Only the count changes, and this record's time and other fields are kept. Example: 3
            // clicks merged with 2 give 5.
            adClickNum+=((ClickUploadBean) newBean).adClickNum;

            return true;
        }
        return false;
    }
}
