package com.landelor.camera.bean.response;

/** Answer of the past-and-present request: the generated picture (Base64 or a data URI). */
public class PastAndPresentResponse {

    public String pic;

    public String getPic() {
        return pic;
    }
}
