// Stand-in for Play Services' com.google.android.gms.common.api.Status: a status code with a message.
package com.google.android.gms.common.api;

public final class Status implements Result {
    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
