/*
 * Request record for the logic layer, keyed only by scene and the third-party ad id. update adds a
 * same-key record's request count.
 */
package com.zentetec.common.service.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 逻辑层请求数据
 */
public class LogicRequestUploadBean implements AbsUploadBean {
    @SerializedName("ad_scene")
    public String adScene;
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
        // Unlike the ad records, source and type are not part of the key. Example: "home" and "42"
        // give "home42".
        return adScene+thirdAdId;
    }

    @Override
    public boolean update(AbsUploadBean newBean) {
        if (newBean instanceof LogicRequestUploadBean &&
                TextUtils.equals(newBean.getKey(),getKey())){
            // A record of another class or key is refused with false. Example: 6 requests merged
            // with 4 give 10.
            adReqNum+=((LogicRequestUploadBean) newBean).adReqNum;
            return true;
        }
        return false;
    }
}
