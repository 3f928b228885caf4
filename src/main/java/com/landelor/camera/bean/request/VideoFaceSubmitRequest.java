/*
 * Request to submit a video face swap: the picture type, the video URL, a reference URL and the
 * platform. The constructor sets all four, and each also has a getter and setter.
 */
package com.landelor.camera.bean.request;

import com.landelor.base.framework.BaseRequest;

/**
 * 视频换脸提交请求
 */

public class VideoFaceSubmitRequest extends BaseRequest {
    public String referURL;
    public String platform;
    public String picType;
    public String videoURL;

    /**
     * Parameters run picType, videoURL, referURL, platform, unlike the field order. Swapping the
     * two URLs still compiles because both are strings, so arguments must follow this order.
     */
    public VideoFaceSubmitRequest(String picType, String videoURL, String referURL, String platform ) {
        this.picType = picType;
        this.videoURL = videoURL;
        this.referURL = referURL;
        this.platform = platform;
    }

    public String getPicType() {
        return picType;
    }

    public String getPlatform() {
        return platform;
    }

    public String getReferURL() {
        return referURL;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setReferURL(String referURL) {
        this.referURL = referURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }
}
