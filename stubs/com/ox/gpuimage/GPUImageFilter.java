// Stand-in for the ox GPUImage library's GPUImageFilter: no GL here, so a filter keeps its settings and applies its colour change on the CPU.
package com.ox.gpuimage;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.nio.FloatBuffer;
import java.util.LinkedList;

public class GPUImageFilter {
    public static final String NO_FILTER_VERTEX_SHADER = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main()\n"
            + "{\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}";
    public static final String NO_FILTER_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main()\n"
            + "{\n"
            + "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}";

    public final LinkedList<Runnable> runOnDraw = new LinkedList<>();
    public final String vertexShader;
    public final String fragmentShader;
    public int mImageWidth;
    public int mImageHeight;
    public int mOutputWidth;
    public int mOutputHeight;
    public float intensity = 1f;
    public boolean initialized;
    public Rotation rotation = Rotation.NORMAL;
    public boolean flipHorizontal;
    public boolean flipVertical;

    public GPUImageFilter() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public GPUImageFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public final void init() {
        onInit();
        initialized = true;
        onInitialized();
    }

    public void onInit() {
    }

    public void onInitialized() {
    }

    public final void destroy() {
        initialized = false;
        onDestroy();
    }

    public void onDestroy() {
    }

    public void onOutputSizeChanged(int width, int height) {
        mOutputWidth = width;
        mOutputHeight = height;
        mImageWidth = width;
        mImageHeight = height;
    }

    public int getOutputWidth() {
        return mOutputWidth;
    }

    public int getOutputHeight() {
        return mOutputHeight;
    }

    // There is no GL program; 0 stands for "none".
    public int getProgram() {
        return 0;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        runPendingOnDrawTasks();
    }

    public void runOnDraw(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.addLast(runnable);
        }
    }

    // The queued GL work is dropped: it only uploads textures, which have no use without GL.
    public void runPendingOnDrawTasks() {
        synchronized (runOnDraw) {
            runOnDraw.clear();
        }
    }

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    public void setFloat(int location, float value) {
    }

    public void setPoint(int location, PointF point) {
    }

    public void setFloatVec4(int location, float[] value) {
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public boolean isSupportIntensity() {
        return false;
    }

    // Returns a new bitmap with this filter applied, which can be drawn on; the base filter copies the input unchanged.
    public Bitmap applyTo(Bitmap source) {
        onOutputSizeChanged(source.getWidth(), source.getHeight());
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        applyPixels(pixels, w, h);
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
    }

    public void applyPixels(int[] pixels, int width, int height) {
    }
}
