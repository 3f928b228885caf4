package com.landelor.camera.bean.response;

/** The server's answer to the foreign-style request: the styled picture. */
public class ForeignResponse {
    public String result;

    public String getResult() {
        return result;
    }
}
