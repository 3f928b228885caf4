/*
 * Ad install record keyed by scene, source, type and ad id. update adds a same-key record's
 * install count into this one.
 */
package com.zentetec.common.service.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 广告安装
 */
public class InstallUploadBean implements AbsUploadBean {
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
    @SerializedName("ad_install_time")
    public long adInstallTime;
    @SerializedName("ad_install_num")
    public int adInstallNum;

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
        // Joined with no separator. Example: "m", "n", "p" and "2" give "mnp2", and a null part
        // adds "null".
        return adScene+adSource+adType+adId;
    }

    @Override
    public boolean update(AbsUploadBean newBean) {
        if (newBean instanceof InstallUploadBean &&
                TextUtils.equals(newBean.getKey(),getKey())){
            // Only adInstallNum grows, and the other fields keep this record's values. Example: 1
            // plus 1 gives 2.
            adInstallNum+=((InstallUploadBean) newBean).adInstallNum;
            return true;
        }
        return false;
    }
}
