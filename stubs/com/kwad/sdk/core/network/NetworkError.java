// Stand-in for Kuaishou's SDK NetworkError: the request error codes.
package com.kwad.sdk.core.network;

public enum NetworkError {
    NETWORK_ERROR(-1, "network error"),
    DATA_EMPTY(-2, "no data");

    public final int errorCode;
    public final String msg;

    NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
