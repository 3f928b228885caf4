/*
 * Carries a submitted job's requestId and an estimatedTime, both public with plain accessors.
 */
package com.landelor.camera.bean.response;

import com.landelor.base.framework.BaseResponse;

public class VideoFaceSubmitResponse extends BaseResponse {

    /**
     * Starts at 5, so an object whose value is never set still reports 5.
     */
    public int estimatedTime = 5;

    public String requestId;

    public int getEstimatedTime() {
        return estimatedTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setEstimatedTime(int estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
