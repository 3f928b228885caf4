/*
 * Holds a video face job's status, result URL and local file path, and derives failed, processing
 * and success checks from the status.
 */
package com.landelor.camera.bean.response;

import android.text.TextUtils;

import com.landelor.base.framework.BaseResponse;

public class VideoFaceResultResponse extends BaseResponse {

    public String localFilePath;
    public String status;
    public String videoUrl;

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getStatus() {
        return status;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Lowercases status and searches for "failed", so "PROCESS_FAILED" is failed, and a null
     * status also counts as failed.
     */
    public boolean isFailed() {
        return status == null || status.toLowerCase().contains("failed") ;
    }

    /**
     * Exact complement of isFailed, so "PROCESS_SUCCESS" is true here too; test isResultSuccess
     * first.
     */
    public boolean isProcessing() {
        return status != null && !status.toLowerCase().contains("failed");
    }

    /**
     * Case-sensitive exact match that returns false on null.
     */
    public boolean isResultSuccess() {
        return TextUtils.equals(status, "PROCESS_SUCCESS");
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
