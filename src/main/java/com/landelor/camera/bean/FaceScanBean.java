package com.landelor.camera.bean;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.io.Serializable;

public class FaceScanBean implements Serializable {
    public int title;
    public int description;
    public int itemId;
    public int iconResId;
    public int iconOriginal;
    public int iconEffect;
    public int iconBackground;
    public int layoutType;
    public int itemType = 1;
    public int emotType;
    public String resourceId;
    public boolean fromRecommend;
    public boolean showMore;
    public boolean left;
    public boolean ad;
    public int adUnitPosition;
    public String adCacheKey;
    public transient IBasicCPUData basicCPUData;

    public FaceScanBean() {
    }

    public FaceScanBean(int itemId) {
        this.itemId = itemId;
    }

    public FaceScanBean(int title, int description, int itemId, int iconResId, int layoutType) {
        this.title = title;
        this.description = description;
        this.itemId = itemId;
        this.iconResId = iconResId;
        this.layoutType = layoutType;
    }

    public FaceScanBean(int title, int description, int itemId, int iconResId, int iconOriginal, int iconEffect,
                        int iconBackground, int layoutType) {
        this(title, description, itemId, iconResId, layoutType);
        this.iconOriginal = iconOriginal;
        this.iconEffect = iconEffect;
        this.iconBackground = iconBackground;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getDescription() {
        return description;
    }

    public void setDescription(int description) {
        this.description = description;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconOriginal() {
        return iconOriginal;
    }

    public void setIconOriginal(int iconOriginal) {
        this.iconOriginal = iconOriginal;
    }

    public int getIconEffect() {
        return iconEffect;
    }

    public void setIconEffect(int iconEffect) {
        this.iconEffect = iconEffect;
    }

    public int getIconBackground() {
        return iconBackground;
    }

    public void setIconBackground(int iconBackground) {
        this.iconBackground = iconBackground;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getEmotType() {
        return emotType;
    }

    public void setEmotType(int emotType) {
        this.emotType = emotType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public boolean isFromRecommend() {
        return fromRecommend;
    }

    public void setFromRecommend(boolean fromRecommend) {
        this.fromRecommend = fromRecommend;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public boolean isLeft() {
        return left;
    }

    public void setLeft(boolean left) {
        this.left = left;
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

    public IBasicCPUData getBasicCPUData() {
        return basicCPUData;
    }

    public void setBasicCPUData(IBasicCPUData basicCPUData) {
        this.basicCPUData = basicCPUData;
    }
}
