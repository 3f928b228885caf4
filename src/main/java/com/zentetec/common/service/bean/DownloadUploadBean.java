/*
 * Ad download record keyed by scene, source, type and ad id. update folds in a same-key record by
 * adding its download count.
 */
package com.zentetec.common.service.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 广告下载
 */
public class  DownloadUploadBean implements AbsUploadBean {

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
    @SerializedName("ad_download_time")
    public long adDownloadTime;
    @SerializedName("ad_download_num")
    public int adDownloadNum;
    @SerializedName("ad_action_type")
    public int adActionType;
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
        // Joined with no separator. Example: "s", "x", "t" and "9" give "sxt9", and a null part
        // adds "null".
        return adScene+adSource+adType+adId;
    }

    @Override
    public boolean update(AbsUploadBean newBean) {
        if (newBean instanceof DownloadUploadBean &&
                TextUtils.equals(newBean.getKey(),getKey())){
            // Only adDownloadNum changes, while this record's time and ids stay. Example: 4 merged
            // with 1 give 5.
            adDownloadNum+=((DownloadUploadBean) newBean).adDownloadNum;
            return true;
        }
        return false;
    }
}
