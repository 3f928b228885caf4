/*
 * Reads pixels from the current GL framebuffer with glReadPixels and converts them for Android:
 * readPixelsBitmap returns an ARGB bitmap with rows flipped and red and blue swapped, while
 * readPixelsArray only flips the rows. Both need a thread with a current GL context.
 */
package defaultpackage;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.IntBuffer;

public class GlPixelReader {

    public static Bitmap readPixelsBitmap(int x, int y, int w, int h) {
        int b[] = new int[(y + h) * w];
        int bt[] = new int[w * h];
        IntBuffer ib = IntBuffer.wrap(b);
        ib.position(0);
        GLES20.glReadPixels(x, y, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ib);

        for (int i = 0, k = 0; i < h; i++, k++) {//remember, that OpenGL bitmap is incompatible with Android bitmap
            //and so, some correction need.
            for (int j = 0; j < w; j++) {
                int pix = b[i * w + j];
                // swap red and blue, and flip rows vertically
                int pb = pix >> 16 & 255;
                int pr = pix << 16 & 16711680;
                int pix1 = pix & -16711936 | pr | pb;
                bt[(h - k - 1) * w + j] = pix1;
            }
        }

        Bitmap sb = Bitmap.createBitmap(bt, w, h, Bitmap.Config.ARGB_8888);
        return sb;
    }

    /**
     * Returns w * h ints with rows in top-down order but channels left in the byte order
     * glReadPixels wrote.
     */
    public static int[] readPixelsArray(int x, int y, int w, int h) {
        IntBuffer buf = IntBuffer.allocate(w * h);
        GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf);

        int sb[] = new int[w * h];
        int pixelsBuffer[] = buf.array();
        for (int i = 0; i < h; i++) {
            System.arraycopy(pixelsBuffer, i * w, sb, (h - i - 1) * w, w);
        }
        return sb;
    }
}
