// Stand-in for Sketch's me.panpf.sketch.decode.ProcessException.
package me.panpf.sketch.decode;

public class ProcessException extends Exception {
    public ProcessException(String message) {
        super(message);
    }

    public ProcessException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessException(Throwable cause) {
        super(cause);
    }
}
