// Stand-in for the native filter library (libfacacommon.so, libfaca.so), which can't load here: answers the load of those two names and filters in Java, the picture's colours cut to four levels and toned by the filter's unpacked file (its picture's mean colour, or a colour from its bytes when it is no picture).
package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class FacaFilter {

    public static boolean loadLibrary(String name) {
        return name.equals("libfacacommon.so") || name.equals("libfaca.so");
    }

    public static Bitmap apply(Bitmap picture, String filterPath) {
        int tone = tone(filterPath);
        int w = picture.getWidth(), h = picture.getHeight();
        int[] pixels = new int[w * h];
        picture.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = Color.argb(Color.alpha(c), level(Color.red(c), Color.red(tone)),
                    level(Color.green(c), Color.green(tone)), level(Color.blue(c), Color.blue(tone)));
        }
        Bitmap filtered = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        filtered.setPixels(pixels, 0, w, 0, 0, w, h);
        return filtered;
    }

    /** One of four levels (0, 85, 170, 255), darkened towards the tone's channel: white takes half the way. */
    static int level(int value, int tone) {
        return value / 64 * 85 * (255 + tone) / 510;
    }

    static int tone(String path) {
        Bitmap picture = BitmapFactory.decodeFile(path);
        if (picture == null) {
            try {
                return Arrays.hashCode(Files.readAllBytes(Paths.get(path)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        int w = picture.getWidth(), h = picture.getHeight();
        int[] pixels = new int[w * h];
        picture.getPixels(pixels, 0, w, 0, 0, w, h);
        long r = 0, g = 0, b = 0;
        for (int c : pixels) {
            r += Color.red(c);
            g += Color.green(c);
            b += Color.blue(c);
        }
        return Color.rgb((int) (r / pixels.length), (int) (g / pixels.length), (int) (b / pixels.length));
    }
}
