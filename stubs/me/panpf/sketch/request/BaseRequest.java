// Stand-in for Sketch's me.panpf.sketch.request.BaseRequest: a request's uri and the step it has reached.
package me.panpf.sketch.request;

public abstract class BaseRequest {
    public enum Status {
        WAIT_DISPATCH,
        START_DISPATCH,
        WAIT_DOWNLOAD,
        START_DOWNLOAD,
        WAIT_LOAD,
        START_LOAD,
        DECODING,
        PROCESSING,
        WAIT_DISPLAY,
        COMPLETED,
        FAILED,
        CANCELED
    }

    public String uri;
    public Status status;

    public BaseRequest() {
    }

    public BaseRequest(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean isCanceled() {
        return status == Status.CANCELED;
    }
}
