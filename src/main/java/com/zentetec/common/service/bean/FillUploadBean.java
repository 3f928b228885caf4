/*
 * Ad fill record keyed by scene, source, type and ad id. update adds a same-key record's fill
 * count into this one.
 */
package com.zentetec.common.service.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 广告填充
 */
public class FillUploadBean implements AbsUploadBean {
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
    @SerializedName("ad_fill_time")
    public long adFillTime;
    @SerializedName("ad_fill_num")    //填充条数
    public int adFillNum;

    @SerializedName("ad_action_type")
    public int adActionType;
    @SerializedName("androidId")
    public String androidId;
    @SerializedName("xuni_id")
    public String thirdAdId;
    @SerializedName("unionsite")
    public String unionsite;
    @SerializedName("campaign_id")
    public String campaign_id;

    @SerializedName("oaid")
    public  String oaid;

    @Override
    public String getKey() {
        // Joined with no separator, so "a", "b", "c" and "1" give "abc1". A null part contributes
        // "null".
        return adScene+adSource+adType+adId;
    }

    @Override
    public boolean update(AbsUploadBean newBean) {
        if (newBean instanceof FillUploadBean &&
                TextUtils.equals(newBean.getKey(),getKey())){
            // A record of another class or key is left out and update returns false. Example: fill
            // counts of 2 and 3 give 5.
            adFillNum+=((FillUploadBean) newBean).adFillNum;
            return true;
        }
        return false;
    }
}
