// Stand-in for Sketch's me.panpf.sketch.decode.ImageType: the image formats and their mime types.
package me.panpf.sketch.decode;

public enum ImageType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    WEBP("image/webp"),
    BMP("image/bmp");

    public final String mimeType;

    ImageType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public static ImageType valueOfMimeType(String mimeType) {
        for (ImageType type : values()) {
            if (type.mimeType.equalsIgnoreCase(mimeType)) {
                return type;
            }
        }
        return null;
    }
}
