// Stand-in for Sketch's me.panpf.sketch.decode.CorrectOrientationException.
package me.panpf.sketch.decode;

public class CorrectOrientationException extends Exception {
    public CorrectOrientationException(String message) {
        super(message);
    }

    public CorrectOrientationException(String message, Throwable cause) {
        super(message, cause);
    }

    public CorrectOrientationException(Throwable cause) {
        super(cause);
    }
}
