/*
 * Runs the task's BitmapEngine over the bitmap held in the process data and stores the result in
 * its place. It returns early and leaves the data untouched when the data is already processed, is
 * not BitmapProcessData, holds no bitmap, or the options have no engine.
 */
package defaultpackage;

import android.graphics.Bitmap;

import me.panpf.sketch.decode.ProcessException;
import me.panpf.sketch.request.BaseRequest;

/**
 * Processes the bitmap with the engine from the task options, if one is set.
 */
public class BitmapProcessor implements ImageProcessor {
    @Override
    public void process(ProcessTask task, ProcessData processData) throws ProcessException {
        ProcessData input = processData;
        if (input.isProcessed()) {
            return;
        }

        BitmapProcessData data;
        if (input instanceof BitmapProcessData) {
            data = (BitmapProcessData) input;
        } else {
            return;
        }

        final Bitmap bitmap = data.getBitmap();
        if (bitmap == null) {
            return;
        }

        ProcessOptions options = task.getOptions();
        BitmapEngine engine = options.getEngine();
        if (engine == null) {
            return;
        }

        task.setStatus(BaseRequest.Status.PROCESSING);
        Bitmap targetBitmap = null;

        try {
            targetBitmap = engine.process(task.getCacheKey(), bitmap, options.getWidth(), options.getHeight());
        } catch (Throwable th) {
            th.printStackTrace();
            task.getConfiguration().getErrorTracker().recordError(th, task.getUri(), engine);
        }

        if (targetBitmap != null && !targetBitmap.isRecycled()) {
            // A new bitmap from the engine replaces the input, and the input is recycled into the
            // configuration's bitmap pool first. If the engine hands back the input itself, it is
            // kept as it is.
            if(targetBitmap != bitmap){
                BitmapRecycler.recycle(bitmap, task.getConfiguration().getBitmapPool());
                data.setBitmap(targetBitmap);
            }
            processData.setProcessed(true);
        } else {
            throw new ProcessException("Process result bitmap null or recycled");
        }
    }
}
