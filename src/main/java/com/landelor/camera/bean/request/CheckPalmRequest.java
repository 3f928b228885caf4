/*
 * Request for a palm check that carries one picture string, null until setPic is called.
 */
package com.landelor.camera.bean.request;

import com.landelor.base.framework.BaseEntity;

public class CheckPalmRequest extends BaseEntity {
    public String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
