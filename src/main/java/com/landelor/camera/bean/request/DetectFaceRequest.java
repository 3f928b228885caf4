package com.landelor.camera.bean.request;

import com.landelor.base.framework.BaseRequest;

/** Face detection request: the picture, the detection type and a flag. */
public class DetectFaceRequest extends BaseRequest {

    public String pic;
    public int type;
    public int flag;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
