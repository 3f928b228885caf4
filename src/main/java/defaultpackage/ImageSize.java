package defaultpackage;

import java.util.Locale;

public class ImageSize {

    public int width;
    public int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;
        if (obj instanceof ImageSize) {
            ImageSize target = (ImageSize) obj;
            return width == target.width && height == target.height;
        }
        return false;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "FixedSize(%dx%d)", width, height);
    }
}
