// Stand-in for Sketch's me.panpf.sketch.request.ErrorCause: why a request failed.
package me.panpf.sketch.request;

public enum ErrorCause {
    URI_INVALID,
    DOWNLOAD_FAIL,
    DECODE_FAIL,
    PROCESS_FAIL
}
