// Stand-in for ByteDance applog's RangersHttpException: an HTTP failure with its response code.
package com.bytedance.applog.network;

public class RangersHttpException extends Exception {

    private final int responseCode;

    public RangersHttpException(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
