/*
 * Holds one picture string, given as base64 by the field comment, for the beauty request.
 */
package com.landelor.camera.bean.request;

import com.landelor.base.framework.BaseRequest;

public class BeautyRequest extends BaseRequest {

    /** base64*/
    public String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

}
