/*
 * Describes one wallpaper entry: a preview image given as a URL or a resource id, a large image
 * URL, like and download counts kept as text, a lock flag, a like flag, and whether the source is
 * an image or a video. Objects are built by one of four constructors and then changed through
 * setters.
 */
package com.landelor.camera.bean;

import defaultpackage.AdItem;

import java.io.Serializable;

public class WallPaperBean extends AdItem implements Serializable {

    /**
     * Values for srcType; new objects are images unless the four-argument constructor at the end
     * sets another value.
     */
    public static final int SRC_TYPE_IMG = 0;
    public static final int SRC_TYPE_VIDEO = 1;

    public String largeUrl;//大图地址
    public String previewUrl; //预览图片地址
    /**
     * Stays 0 unless the constructor that takes a resource id is used.
     */
    public int preViewResId; //预览图片资源 id
    public String likeCount;  //喜欢的数量
    public String downloadCount; //下载的数量

    public int position;
    public int type;
    public boolean locked;  //是否需要锁住
    public boolean like;  //是否喜欢
    /**
     * The initializer runs before every constructor body, so the constructors that take no srcType
     * leave it as SRC_TYPE_IMG.
     */
    public int srcType = SRC_TYPE_IMG;

    /**
     * Leaves every field at its default, with srcType set to SRC_TYPE_IMG.
     */
    public WallPaperBean(){

    }

    /**
     * The last argument, imgs, is stored as largeUrl, as it is in the other constructors.
     */
    public WallPaperBean(int type, String previewUrl, int preViewResId,String imgs){
        this.type = type;
        this.previewUrl = previewUrl;
        this.preViewResId = preViewResId;
        this.largeUrl = imgs;
    }
    public WallPaperBean(int type, String previewUrl,String imgs){
        this.type = type;
        this.previewUrl = previewUrl;
        this.largeUrl = imgs;
    }

    /**
     * The only constructor that sets srcType, e.g. SRC_TYPE_VIDEO for a video source.
     */
    public WallPaperBean(int type, String previewUrl,String imgs, int srcType){
        this.type = type;
        this.previewUrl = previewUrl;
        this.largeUrl = imgs;
        this.srcType = srcType;
    }


    public String getDownloadCount() {
        return downloadCount;
    }

    public String getLargeUrl() {
        return largeUrl;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public int getPosition() {
        return position;
    }

    public int getPreViewResId() {
        return preViewResId;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public int getSrcType() {
        return srcType;
    }

    public int getType() {
        return type;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setLargeUrl(String largeUrl) {
        this.largeUrl = largeUrl;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPreViewResId(int preViewResId) {
        this.preViewResId = preViewResId;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setSrcType(int srcType) {
        this.srcType = srcType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
