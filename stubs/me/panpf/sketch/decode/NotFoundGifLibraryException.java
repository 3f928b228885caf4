// Stand-in for Sketch's me.panpf.sketch.decode.NotFoundGifLibraryException: thrown when no GIF library is on the class path.
package me.panpf.sketch.decode;

public class NotFoundGifLibraryException extends Exception {
    public NotFoundGifLibraryException() {
        super("Not found sketch-gif library");
    }
}
