/*
 * Request to query a video face swap result by request id and platform. Both come from the
 * constructor. requestId has a getter and setter, while platform is reachable only as the public
 * field.
 */
package com.landelor.camera.bean.request;

import com.landelor.base.framework.BaseRequest;

/**
 * 视频换脸结果查询请求
 */

public class VideoFaceResultRequest extends BaseRequest {
    public String requestId;
    public String platform;


    public VideoFaceResultRequest(String requestId, String platform ) {
        this.requestId = requestId;
        this.platform = platform;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
