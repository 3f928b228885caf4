/*
 * Runs two face detection processors on bitmaps through a background handler and passes each
 * processor's results or failures to a single callback that is held weakly. The constructor gives
 * each processor a listener that maps loaded and failed events onto the first or second pair of
 * DetectCallback methods. detect feeds the first processor, while postBitmap and onBitmapDecoded
 * feed the second. Because the callback sits behind a WeakReference, results are dropped silently
 * once it has been collected or cleared with setCallback(null).
 */
package defaultpackage;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.zentetec.common.utils.thread.ThreadPool;

import java.lang.ref.WeakReference;
import java.util.List;

public class FaceDetector {
    public DetectionProcessor firstLoader = new DetectionProcessor();
    public SecondDetectionProcessor secondLoader;
    /**
     * Held weakly so this detector does not keep the callback's owner reachable; the listeners
     * re-check it on every event.
     */
    public WeakReference<DetectCallback> callbackRef;

    public FaceDetector() {
        firstLoader.setDetectionListener(new DetectionListener() {
            @Override
            public void onListLoaded(@NonNull List<FaceResponse> faceList) {
                // Events that arrive while no callback is set are discarded, not queued for later
                // delivery.
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onFirstLoaded(faceList);
                }
            }

            @Override
            public void onLoadFailed(@NonNull Exception e) {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onFirstError(e);
                }
            }
        });
        secondLoader = new SecondDetectionProcessor();
        secondLoader.setDetectionListener(new DetectionListener() {
            @Override
            public void onListLoaded(@NonNull List<FaceResponse> faceList) {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onSecondLoaded(faceList);
                }
            }

            @Override
            public void onLoadFailed(@NonNull Exception e) {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onSecondError(e);
                }
            }
        });
    }

    /**
     * Decoded bitmaps go only to the second processor, via the same background posting as
     * postBitmap.
     */
    public void onBitmapDecoded(final Bitmap bitmap) {
        postBitmap(bitmap);
    }

    public void setCallback(DetectCallback callback) {
        // A new callback replaces the old reference outright, and the previous callback stops
        // receiving events.
        if (callback != null) {
            callbackRef = new WeakReference<>(callback);
        } else {
            // Passing null clears and drops the reference, so later results from either processor
            // go nowhere.
            if (callbackRef != null) {
                if (callbackRef.get() != null) {
                    callbackRef.clear();
                }
                callbackRef = null;
            }
        }
    }

    /**
     * Runs the first loader off the calling thread; its answer comes to onFirstLoaded or onFirstError.
     */
    public final void detect(final Bitmap bitmap) {
        ThreadPool.getSubThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                // The check runs on the background thread when the task executes, so a bitmap
                // recycled after posting but before running is skipped.
                if (bitmap != null && !bitmap.isRecycled()) {
                    firstLoader.process(bitmap);
                }
            }
        });
    }

    /**
     * Only the second loader is run here; detect runs the first.
     */
    public final void postBitmap(final Bitmap bitmap) {
        ThreadPool.getSubThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null && !bitmap.isRecycled()) {
                    if (secondLoader != null) {
                        // The null second argument is passed through unchanged.
                        secondLoader.detectInImage(bitmap, null);
                    }
                }
            }
        });
    }

    public interface DetectCallback {
        void onFirstLoaded(@NonNull List<FaceResponse> faceList);
        void onFirstError(@NonNull Exception e);
        void onSecondLoaded(@NonNull List<FaceResponse> faceList);
        void onSecondError(@NonNull Exception e);
    }
}
