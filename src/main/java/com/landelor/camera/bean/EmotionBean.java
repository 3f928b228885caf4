package com.landelor.camera.bean;

import defaultpackage.AdItem;

/** An emoticon template (preview, animation and background urls), or an ad slot in the list. */
public class EmotionBean extends AdItem {

    public int id;
    public String name;
    public int emotType;
    public String emotPreviewUrl;
    public String emotAnimUrl;
    public String emotBgUrl;
    public int itemType;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getEmotType() {
        return emotType;
    }

    public String getEmotPreviewUrl() {
        return emotPreviewUrl;
    }

    public String getEmotAnimUrl() {
        return emotAnimUrl;
    }

    public String getEmotBgUrl() {
        return emotBgUrl;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public int getAdUnitPosition() {
        return adUnitPosition;
    }

    public void setAdUnitPosition(int adUnitPosition) {
        this.adUnitPosition = adUnitPosition;
    }

    public String getAdCacheKey() {
        return adCacheKey;
    }

    public void setAdCacheKey(String adCacheKey) {
        this.adCacheKey = adCacheKey;
    }
}
