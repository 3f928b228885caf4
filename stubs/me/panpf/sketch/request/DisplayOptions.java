// Stand-in for Sketch's me.panpf.sketch.request.DisplayOptions: how a SketchImageView loads its image.
package me.panpf.sketch.request;

public class DisplayOptions {
    public boolean autoRecycle;
    public boolean decodeGifImage;

    public DisplayOptions setAutoRecycle(boolean autoRecycle) {
        this.autoRecycle = autoRecycle;
        return this;
    }

    public DisplayOptions setDecodeGifImage(boolean decodeGifImage) {
        this.decodeGifImage = decodeGifImage;
        return this;
    }
}
