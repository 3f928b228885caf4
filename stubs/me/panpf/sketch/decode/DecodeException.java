// Stand-in for Sketch's me.panpf.sketch.decode.DecodeException.
package me.panpf.sketch.decode;

public class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public DecodeException(Throwable cause) {
        super(cause);
    }
}
