/*
 * Produces a recoloured hair image. segmentHair runs a Caffe model to get a 480×480 grey hair
 * mask, and tintBitmap uses that mask to tint a half-size copy of the input. applyHueFilter runs
 * the input through a GPU filter chain with the accessory bitmap, and blendHairEffect draws the
 * tinted result over that filtered image. computeTextureCoords fills the shared vertexCoords and
 * textureCoords fields from cropRect, and applyHueFilter reads them right after. The model data is
 * copied from raw resources into the app files directory on first use.
 */
package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.camera.allentertain.R;
import com.ox.gpuimage.GPUImage;
import com.ox.gpuimage.GPUImageFilterGroup;
import com.ox.gpuimage.GPUImageHueBlendFilter;
import com.ox.gpuimage.GPUImageLookupFilter;
import com.ox.gpuimage.GPUImageTwoInputFilter;
import com.sh1r0.caffe_android_lib.CaffeMobile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HairSegmentProcessor {
    public static HairSegmentProcessor instance;
    public float[] textureCoords;
    public float[] vertexCoords;
    /**
     * Crop rectangle in input-bitmap pixels that computeTextureCoords maps into vertex space.
     * Nothing here assigns it, so it has to be set before applyHueFilter runs.
     */
    public RectF cropRect;

    public static HairSegmentProcessor getInstance() {
        if (instance == null) {
            instance = new HairSegmentProcessor();
        }
        return instance;
    }

    public Bitmap blendHairEffect(Context context, Bitmap inputBitmap, Bitmap accessoryBitmap) {

        Bitmap segmentBitmap = segmentHair(context, inputBitmap);

        Bitmap tintedbmp = tintBitmap(inputBitmap, segmentBitmap);

        Bitmap output = applyHueFilter(context, inputBitmap, accessoryBitmap);

        Canvas canvas = new Canvas(output);

        // tintBitmap works at half the input's size, so if output matches the input each ratio is
        // 2 and the tint is stretched back over the frame. Using the larger ratio makes sure both
        // axes are covered.
        float scalex = (float) output.getWidth()
                / (float) (tintedbmp.getWidth());
        float scaley = (float) output.getHeight()
                / (float) (tintedbmp.getHeight());

        float scale = Math.max(scalex, scaley);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Paint paint = new Paint();

        canvas.drawBitmap(tintedbmp, matrix, paint);

        // Both intermediates are recycled only after drawBitmap has read tintedbmp. Recycling
        // earlier would hand a recycled bitmap to the canvas.
        if (tintedbmp != null && !tintedbmp.isRecycled()) {
            tintedbmp.recycle();
        }

        if (segmentBitmap != null && !segmentBitmap.isRecycled()) {
            segmentBitmap.recycle();
        }

        return output;
    }

    public Bitmap applyHueFilter(Context context, Bitmap inputBitmap, Bitmap accessoryBitmap) {

        // This must run before TextureMappingFilter is built, because that constructor receives
        // the vertexCoords and textureCoords arrays this call replaces.
        computeTextureCoords(inputBitmap);
        GPUImageTwoInputFilter filter1 = new GPUImageHueBlendFilter();
        filter1.setBitmap(accessoryBitmap);

        TextureMappingFilter filter2 = new TextureMappingFilter(vertexCoords, textureCoords);
        filter2.setBitmap(accessoryBitmap);

        GPUImageTwoInputFilter filter3 = new GPUImageLookupFilter();
        filter3.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup));

        GPUImageFilterGroup gpuImageFilterGroup = new GPUImageFilterGroup();
        // Filters are added in this order: hue blend, then texture mapping of the accessory, then
        // the colour lookup table from R.drawable.lookup.
        gpuImageFilterGroup.addFilter(filter1);
        gpuImageFilterGroup.addFilter(filter2);
        gpuImageFilterGroup.addFilter(filter3);

        SaturationFilter saturatonfilter = new SaturationFilter();
        saturatonfilter.setBitmap(inputBitmap);
        saturatonfilter.setIntensity(1);

        return GPUImage.getBitmapForFilter(inputBitmap, gpuImageFilterGroup);
    }

    public final void computeTextureCoords(Bitmap inputBitmap) {

        float width = inputBitmap.getWidth();
        float height = inputBitmap.getHeight();

        // Unit texture corners in the order (0,0), (1,0), (0,1), (1,1). vertexCoords below lists
        // its corners in the same order.
        textureCoords = new float[] { 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f,
                1.0f, 1.0f };

        RectF rectF = new RectF(cropRect);

        RectF rectF2 = new RectF();
        // Example: cropRect (100,50,300,250) on a 400-wide bitmap gives scaleX = 0.005, left = -0.5,
        // right = 1.5, so vertex x runs from -200 to 600.
        float scaleX = 1.0f / rectF.width();
        float scaleY = 1.0f / rectF.height();

        float x = rectF.left * scaleX;
        float y = rectF.top * scaleY;

        rectF2.left = -x;
        rectF2.top = -y;
        rectF2.right = rectF2.left + inputBitmap.getWidth() * scaleX;
        rectF2.bottom = rectF2.top + inputBitmap.getHeight() * scaleY;

        // The normalised rectangle is scaled back to pixels by the bitmap size, giving four
        // corners that pair one-to-one with textureCoords.
        vertexCoords = new float[] { rectF2.left * width, rectF2.top * height,
                rectF2.right * width, rectF2.top * height, rectF2.left * width,
                rectF2.bottom * height, rectF2.right * width, rectF2.bottom * height };
    }


    public Bitmap segmentHair(Context context, Bitmap inputBitmap) {

        int width = inputBitmap.getWidth(), height = inputBitmap.getHeight();
        final int[] img =new int [width * height];
        inputBitmap.getPixels(img, 0,width, 0, 0, width, height);

        CaffeMobile caffeMobile = new CaffeMobile();

        // The model lives under the app files directory. copyModelFile writes it there only when
        // that path does not yet exist.
        String modelDir = context.getFilesDir().getAbsolutePath() + "/hsdata";
        copyModelFile(context, modelDir);

        caffeMobile.initHairSegment(modelDir);

        // The model output is read as a fixed 480×480 mask whatever the input size, so everything
        // downstream works at that resolution.
        float[] mask = new float[480 * 480];

        caffeMobile.runSegment(img,width, height, mask);
        caffeMobile.release();

        int[] pix = new int[480 * 480];

        PointF leftTop = new PointF(999f,999f);
        PointF rightBottom = new PointF(0f,0f);

        for (int y = 0; y < 480; ++y) {
            for (int x = 0; x < 480; ++x) {
                int i = y * 480 + x;
                // Mask values become 0–255 grey, and anything above 250 snaps to white: for
                // example 0.99 gives 252, which becomes 255.
                int _v = (int) (mask[i] * 255);
                int color = Color.argb(255, _v, _v, _v);
                if(_v > 250) {
                    color = Color.argb(255,255,255,255);
                }
                pix[i] = color;

                // leftTop and rightBottom track the bounding box of pixels above 64. They start at
                // 999 and 0, so the first such pixel sets both corners.
                if(_v > 64){
                    if(leftTop.x > x){
                        leftTop.x = x;
                    }

                    if(rightBottom.x < x){
                        rightBottom.x = x;
                    }

                    if(leftTop.y > y){
                        leftTop.y = y;
                    }

                    if(rightBottom.y < y){
                        rightBottom.y = y;
                    }
                }
            }
        }

        return  Bitmap.createBitmap(pix, 480, 480, Bitmap.Config.ARGB_8888);
    }

    public Bitmap tintBitmap(Bitmap source, Bitmap mask) {
        // Works at half the source size, for example 1080×1920 becomes 540×960. The mask is scaled
        // to the same size so the filter samples aligned pixels.
        int w = (int) (source.getWidth() / 2f);
        int h = (int) (source.getHeight() / 2f);

        mask = Bitmap.createScaledBitmap(mask,w, h, true);
        source = Bitmap.createScaledBitmap(source,w, h, true);
        int color = Color.parseColor("#FF0998");

        ColorTintFilter lookupFilter = new ColorTintFilter();
        lookupFilter.setColor(color);
        lookupFilter.setBitmap(mask);
        lookupFilter.setImageSize(source.getWidth(), source.getHeight());

        return  GPUImage.getBitmapForFilter(source, lookupFilter);
    }

    public final void copyModelFile(Context context, String filePath) {
        File modelFile = new File(filePath);
        // An existing path is taken as a complete model and skipped, which is why a failed write
        // deletes the partial file below.
        if (modelFile.exists()) {
            Logger.d("wLog", "exists");
            return;
        }

        InputStream is = context.getResources().openRawResource(R.raw.hsdata);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(filePath);
            byte[] buffer = new byte[5 * 1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new IllegalStateException("Model file could not be created", e);
        } catch (IOException e) {
            e.printStackTrace();
            modelFile.delete();
            throw new IllegalStateException("Model file could not be written", e);
        }
        Logger.d("wLog", "created");
    }
}
