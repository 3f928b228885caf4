/*
 * Request that carries a single picture string and nothing else.
 */
package com.landelor.camera.bean.request;

public class DetectAgeCoordinateRequest {
    public String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
