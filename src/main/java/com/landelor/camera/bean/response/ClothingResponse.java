package com.landelor.camera.bean.response;

import com.landelor.base.framework.BaseResponse;

/** The clothes-changing result: the result picture (a url or base64 data). */
public class ClothingResponse extends BaseResponse {

    public String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
