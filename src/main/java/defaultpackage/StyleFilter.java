/*
 * Base for image filters that run a model through PIEProcessor on a bitmap. The constructor
 * records the default display's size. filterBitmap reads the whole model from the subclass's
 * openModelStream, loads it, shrinks the bitmap to 70% when it exceeds 90% of the display size in
 * either dimension, processes it, and releases the model and the processor. Any exception is
 * logged and yields null.
 */
package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.prisma.ai.PIEModel;
import com.prisma.ai.PIEProcessor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public abstract class StyleFilter extends BaseFilter {
    public int displayWidth;
    public int displayHeight;

    public StyleFilter(Context context, int id, String title, Uri icon, boolean autoApply) {
        // Delegates to the other constructor, which takes autoApply and icon in the opposite
        // order.
        this(context, id, title, autoApply, icon);
    }

    public StyleFilter(Context context, int id, String title, boolean autoApply, Uri icon) {
        super(id, title, autoApply, icon);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        displayWidth = size.x;
        displayHeight = size.y;
    }

    @Override public Bitmap filterBitmap(FilterInfo filterInfo, Bitmap in) {

        try {
            PIEProcessor pieProcessor = new PIEProcessor();
            InputStream modelStream = openModelStream();
            byte[] modelBytes = readAllBytes(modelStream);
            PIEModel pieModel = pieProcessor.loadModel(modelBytes, true);

            Bitmap input;
            // Large inputs are downscaled before processing
            if (in.getWidth() > 0.9f * displayWidth || in.getHeight() > 0.9f * displayHeight) {
                // E.g. on a 1080x1920 display the limits are 972 and 1728, so a 1000x800 bitmap
                // exceeds the width and becomes 700x560.
                input = scaleBitmap(filterInfo, in, 0.7f);
            } else {
                input = in;
            }

            Bitmap result = pieProcessor.process(input, pieModel);

            modelStream.close();

            pieModel.release();
            pieProcessor.release();
            return result;

        } catch (Exception e) {
            Log.e("PrismaFilter", "process: read model error!", e);
            // Callers receive null on any failure, including a model that fails to load.
            return null;
        }
    }

    public final Bitmap scaleBitmap(FilterInfo filterInfo, Bitmap input, float scale) {

        // The casts truncate, e.g. 1001 * 0.7 = 700.7 becomes 700.
        return BitmapUtils.scale(
                filterInfo,
                input,
                (int) (input.getWidth() * scale),
                (int) (input.getHeight() * scale));
    }

    public abstract InputStream openModelStream();

    /**
     * Reads in 16 KiB chunks until read returns -1 and leaves closing the stream to the caller.
     */
    public final byte[] readAllBytes(InputStream inputStream) throws Exception {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 16 * 1024;
        byte[] buffer = new byte[bufferSize];

        int len;
        while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        byteBuffer.flush();

        return byteBuffer.toByteArray();
    }
}
