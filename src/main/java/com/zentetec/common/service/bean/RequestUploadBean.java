/*
 * Ad request record keyed by scene, source, type and ad id. update adds a same-key record's
 * request count into this one.
 */
package com.zentetec.common.service.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 广告请求
 */
public class RequestUploadBean implements AbsUploadBean {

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
    @SerializedName("ad_req_time")
    public long adReqTime;
    @SerializedName("ad_req_num")
    public int adReqNum;
    @SerializedName("androidId")
    public String androidId;
    @SerializedName("xuni_id")
    public String thirdAdId;

    @SerializedName("oaid")
    public    String oaid;
    @SerializedName("unionsite")
    public String unionsite;
    @SerializedName("campaign_id")
    public String campaign_id;

    @Override
    public String getKey() {
        // Joined with no separator. Example: "s", "g", "v" and "5" give "sgv5", and a null part
        // adds "null".
        return adScene+adSource+adType+adId;
    }

    @Override
    public boolean update(AbsUploadBean newBean) {
        if (newBean instanceof RequestUploadBean &&
                TextUtils.equals(newBean.getKey(),getKey())){
            // The merge changes only adReqNum, and a mismatch returns false with no change.
            // Example: 2 plus 3 gives 5.
            this.adReqNum+=((RequestUploadBean) newBean).adReqNum;
            return true;
        }
        return false;
    }
}
