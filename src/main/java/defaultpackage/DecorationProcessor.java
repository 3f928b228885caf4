/*
 * Turns a screenshot of a rendering surface into a decorated version of the source photo. attach
 * registers this object as the controller's listener and as the surface's screenshot listener.
 * onScreenshot asks the surface for a screenshot, and onScreenshotTaken receives it and renders on
 * a new thread. There the container's decoration bitmap is drawn over the screenshot, and that
 * image becomes the second input of a soft-light blend filter. The GPU image view then produces
 * the result from the source bitmap and that filter group. The result and the current strength go
 * to a weakly held callback on the UI thread.
 */
package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.landelor.camera.bean.face.CommonFaceBean;
import com.components.OldifyDecorationContainer;
import com.zentetec.common.utils.thread.ThreadPool;
import com.ox.gl.view.ISurface;
import com.ox.gl.view.SurfaceView;
import com.ox.gpuimage.AdjustGPUImageView;
import com.ox.gpuimage.GPUImageFilterGroup;
import com.ox.gpuimage.GPUImageLookupFilter;
import com.ox.gpuimage.GPUImageSoftLightBlendFilter;
import com.ox.gpuimage.GPUImageTwoInputFilter;

import java.lang.ref.WeakReference;

public class DecorationProcessor
        implements DecorationController.Listener, SurfaceView.OnTakeScreenshotListener {
    public Bitmap sourceBitmap;
    public CommonFaceBean faceBean;
    public int strength;

    public EffectController controller;
    public ISurface surface;

    public AdjustGPUImageView gpuImageView;
    public OldifyDecorationContainer decorationContainer;

    public WeakReference<ResultCallback> callbackRef;

    public DecorationProcessor(Context paramContext, Bitmap paramBitmap, CommonFaceBean paramCommonFaceBean, boolean paramBoolean)
    {
        sourceBitmap = paramBitmap;
        faceBean = paramCommonFaceBean;

        computeFaceAnchors();
    }

    /**
     * Reads fixed landmark indices: leftEye 0, noseBridge 0 and 1, faceOval 2 and rightEyeBrowTop
     * 3. The constructor therefore throws when the face bean's lists are shorter than that.
     */
    public final void computeFaceAnchors()
    {
        float centerBrowAnchorX = faceBean.leftEye.get(0).x;
        float centerBrowAnchorY = (faceBean.noseBridge.get(1).y - faceBean.noseBridge.get(0).y) / 3f + faceBean.leftEye.get(0).y;
        new PointF(centerBrowAnchorX, centerBrowAnchorY);

        float centerChinAnchorX = faceBean.faceOval.get(2).x;
        float centerChinAnchorY = faceBean.faceOval.get(2).y + (faceBean.rightEyeBrowTop.get(3).y - faceBean.faceOval.get(2).y) / 4f;
        new PointF(centerChinAnchorX, centerChinAnchorY);
    }

    /**
     * The static helpers here only forward to instance members; the Runnable in onScreenshotTaken
     * reaches the processor's state through them.
     */
    public static void deliverResult(final DecorationProcessor processor, final Bitmap bitmap, final int strength)
    {
        processor.notifyResult(bitmap, strength);
    }

    public static int getStrength(DecorationProcessor processor)
    {
        return processor.strength;
    }

    public final GPUImageFilterGroup buildFilterGroup(Bitmap bitmap)
    {
        GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();

        GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
        GPUImageTwoInputFilter softLightFilter = new GPUImageSoftLightBlendFilter();
        GPUImageLookupFilter lookupFilter2 = new GPUImageLookupFilter();

        // The given bitmap becomes the second input of the soft-light blend.
        softLightFilter.setBitmap(bitmap);

        // Only strengths 50, 70 and 90 add a filter, and all three add the same one. Any other
        // value, including 0, the field's initial value, returns an empty group.
        switch (strength)
        {
            case 50:
            {
                filterGroup.addFilter(softLightFilter);
                break;
            }
            case 70:
            {
                filterGroup.addFilter(softLightFilter);
                break;
            }
            case 90:
            {
                filterGroup.addFilter(softLightFilter);
                break;
            }
        }

        return filterGroup;
    }

    public void attach(SurfaceView surface, DecorationController controller, AdjustGPUImageView gpuImageView, OldifyDecorationContainer decoration) {

        // Fields are stored before the listeners are registered, so a callback arriving right away
        // finds them set.
        this.surface = surface;
        this.controller = controller;
        this.gpuImageView = gpuImageView;
        this.decorationContainer = decoration;
        // The age camera's server effect makes no model renderer: there is nothing to listen to.
        if (controller != null)
            ((DecorationController) this.controller).setListener(this);

        ((SurfaceView) this.surface).setOnTakeScreenshotListener(this);
    }

    public static OldifyDecorationContainer getDecorationContainer(DecorationProcessor processor)
    {
        return processor.decorationContainer;
    }

    @Override
    public void onScreenshotTaken(final Bitmap bitmap)
    {

        // startProcessing runs on the calling thread before rendering begins, and its result is
        // ignored here.
        startProcessing();

        // The decoration and source bitmaps are read when the thread runs. notifyResult then moves
        // the result to the UI thread.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                Bitmap decorationBitmap = DecorationProcessor.getDecorationContainer(DecorationProcessor.this).getDecoration();
                Bitmap resultBitmap = DecorationProcessor.applyDecoration(DecorationProcessor.this, bitmap, decorationBitmap, DecorationProcessor.getSourceBitmap(DecorationProcessor.this), true);
                DecorationProcessor.deliverResult(DecorationProcessor.this, resultBitmap, DecorationProcessor.getStrength(DecorationProcessor.this));
            }
        }
        ).start();
    }

    public void setCallback(ResultCallback paramCallback)
    {
        // Only a weak reference is kept, so the caller must hold the callback strongly; once it is
        // collected, results are dropped without notice. Passing null drops any current callback.
        if (paramCallback != null)
        {
            callbackRef = new WeakReference<>(paramCallback);
            return;
        }
        if (callbackRef != null)
        {
            if (callbackRef.get() != null) {
                callbackRef.clear();
            }
            callbackRef = null;
        }
    }

    public static Bitmap applyDecoration(DecorationProcessor processor, Bitmap paramBitmap1, Bitmap paramBitmap2, Bitmap paramBitmap3, boolean paramBoolean)
    {
        return processor.renderDecoration(paramBitmap1, paramBitmap2, paramBitmap3, paramBoolean);
    }

    public final Bitmap renderDecoration(Bitmap paramBitmap1, Bitmap paramBitmap2, Bitmap paramBitmap3, boolean paramBoolean)
    {
        Bitmap resultBitmap = null;
        // The screenshot and the source bitmap must both be present and not recycled, otherwise
        // the result is null. Without a usable decoration, the screenshot itself becomes the blend
        // layer.
        if ((paramBitmap1 != null) && (!paramBitmap1.isRecycled()) && (paramBitmap3 != null) && (!paramBitmap3.isRecycled()))
        {
            Bitmap localObject = null;
            if ((paramBitmap2 != null) && (!paramBitmap2.isRecycled()))
            {
                localObject = overlayBitmap(paramBitmap2, paramBitmap1);
            }
            if (localObject == null) {
                localObject = paramBitmap1;
            }
            GPUImageFilterGroup localGPUImageFilterGroup = buildFilterGroup(localObject);
            resultBitmap = gpuImageView.getCurrentBitmap(paramBitmap3, localGPUImageFilterGroup);
            // one retry when the first render fails
            if ((resultBitmap == null) && (paramBoolean)) {
                resultBitmap = gpuImageView.getCurrentBitmap(paramBitmap3, localGPUImageFilterGroup);
            }
        }
        return resultBitmap;
    }


    public final Bitmap overlayBitmap(Bitmap paramBitmap1, Bitmap paramBitmap) {
        // The second argument is copied into a mutable ARGB_4444 bitmap, and the first is drawn
        // onto it at the origin, unscaled. SRC_ATOP keeps the copy's alpha, so the decoration only
        // shows where the screenshot is not transparent. renderDecoration passes the decoration
        // first and the screenshot second.
        Bitmap localBitmap = paramBitmap.copy(Bitmap.Config.ARGB_4444, true);
        Canvas localCanvas = new Canvas(localBitmap);
        Paint localPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        localCanvas.drawBitmap(paramBitmap1, 0.0F, 0.0F, localPaint);
        return localBitmap;
    }

    public final void notifyResult(final Bitmap bitmap, final int strength) {
        // The callback is read once into a local so it cannot be collected between the check and
        // the posted task. With no callback, the bitmap is not delivered.
        if ((callbackRef != null) && (callbackRef.get() != null)) {
            final DecorationProcessor.ResultCallback callback = callbackRef.get();
            ThreadPool.runUITask(new Runnable()
            {
                @Override
                public void run() {
                    callback.onResult(bitmap, strength);
                }
            });
        }
    }

    /**
     * The surface answers through onScreenshotTaken, since attach registered this object as its
     * screenshot listener.
     */
    @Override
    public void onScreenshot() {
        ((SurfaceView) surface).takeScreenshot();
    }

    /**
     * Set only by start; prepare calls the same controller method without changing it.
     */
    public boolean started;

    public boolean isStarted() {
        return started;
    }

    public void start() {
        // Short-circuit: with no controller, startProcessing is not called and started becomes
        // false.
        started = controller != null && startProcessing();
    }

    public void prepare() {
        if (controller != null) {
            startProcessing();
        }
    }

    /**
     * These cast the controller field, so they need attach to have been given a non-null
     * DecorationController.
     */
    public boolean isFinished() {
        return ((DecorationController) controller).isFinished();
    }

    public boolean startProcessing() {
        return ((DecorationController) controller).startProcessing();
    }

    public void stopProcessing() {
        ((DecorationController) controller).stopProcessing();
    }

    public static Bitmap getSourceBitmap(DecorationProcessor processor)
    {
        return processor.sourceBitmap;
    }

    /**
     * Receives the rendered bitmap, which is null when an input was missing or both render
     * attempts failed, together with the strength read after rendering.
     */
    public static abstract interface ResultCallback
    {
        public abstract void onResult(Bitmap paramBitmap, int paramInt);
    }
}
