/*
 * Holds one batch of ad-show statistics, which Gson writes under the snake_case keys in the
 * annotations. Beans with the same key can be merged by adding up their show counts.
 */
package com.zentetec.common.service.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ShowUploadBean implements AbsUploadBean {

    @SerializedName("ad_action_type")
    public int adActionType;
    @SerializedName("ad_ecpm")
    public float adEcpm;
    @SerializedName("ad_id")
    public String adId;
    @SerializedName("ad_scene")
    public String adScene;
    @SerializedName("ad_show_num")
    public int adShowNum;
    @SerializedName("ad_show_time")
    public long adShowTime;
    @SerializedName("ad_source")
    public String adSource;
    @SerializedName("ad_type")
    public String adType;
    @SerializedName("androidId")
    public String androidId;
    @SerializedName("campaign_id")
    public String campaign_id;
    @SerializedName("oaid")
    public String oaid;
    @SerializedName("ad_yxj")
    public String priority;
    @SerializedName("request_id")
    public String requestId;
    @SerializedName("xuni_id")
    public String thirdAdId;
    @SerializedName("unionsite")
    public String unionsite;

    @Override
    public String getKey() {
        // The key joins scene, source, type and id with no separator, so a null field adds the
        // text "null", and splits such as "ab"+"c" and "a"+"bc" give the same key.
        return adScene + adSource + adType + adId;
    }

    @Override
    public boolean update(AbsUploadBean absUploadBean) {
        // Merges only another ShowUploadBean with an equal key: counts 2 and 3 become 5, and every
        // other field of this bean stays as it was.
        if (absUploadBean instanceof ShowUploadBean && TextUtils.equals(absUploadBean.getKey(), this.getKey())) {
            this.adShowNum += ((ShowUploadBean) absUploadBean).adShowNum;
            return true;
        }
        return false;
    }
}
