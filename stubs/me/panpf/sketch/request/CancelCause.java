// Stand-in for Sketch's me.panpf.sketch.request.CancelCause: why a request was cancelled.
package me.panpf.sketch.request;

public enum CancelCause {
    BE_CANCELLED,
    BE_REPLACED
}
