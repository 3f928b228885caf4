/*
 * Implements the OkGo request Callback with every event handler empty and convertResponse
 * returning null, so subclasses override only the events they need. It also carries per-request
 * data, namely output paths, a request key and two flags, read and written through plain
 * accessors.
 */
package com.landelor.camera.bean.face;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import okhttp3.Response;

/**
 * 请求人脸检测的统一回调。
 */
public class FaceBaseCallback implements Callback {

    /**
     * Set through setOutputPath, which stores the caller's list reference as given without copying
     * it.
     */
    public List<String> mOutputPath;
    public String mRequestKey;
    /**
     * Exposed through getResponse(); this class has no setter for it, so it changes only through
     * direct assignment to the public field.
     */
    public boolean mGetResponse;
    public boolean mIsDetectTwoImg;

    @Override
    public void onStart(Request request) {
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response response) {
    }

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response response) {
    }

    @Override
    public void onError(com.lzy.okgo.model.Response response) {
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void uploadProgress(Progress progress) {

    }

    @Override
    public void downloadProgress(Progress progress) {

    }

    /**
     * Returns null without reading the OkHttp response; a subclass must override this to produce a
     * parsed result.
     */
    @Override
    public Object convertResponse(Response response) throws Throwable {
        return null;
    }

    public boolean getResponse() {
        return mGetResponse;
    }

    public void setOutputPath(List<String> list) {
        this.mOutputPath = list;
    }

    public List<String> getOutputPath() {
        return mOutputPath;
    }

    public void setRequestKey(String key) {
        this.mRequestKey = key;
    }

    public String getRequestKey() {
        return mRequestKey;
    }

    /**
     * Stores the flag as given; isDetectTwoImg returns it unchanged.
     */
    public void setIsDetectTwoImg(boolean flag) {
        this.mIsDetectTwoImg = flag;
    }

    public boolean isDetectTwoImg() {
        return mIsDetectTwoImg;
    }
}
