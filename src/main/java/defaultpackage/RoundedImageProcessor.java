package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import me.panpf.sketch.decode.ProcessException;

/** Rounds the corners of a decoded bitmap: one radius for all corners, or eight values as Path takes them. */
public class RoundedImageProcessor implements ImageProcessor {

    public float[] radii;

    public RoundedImageProcessor(int radius) {
        setRadius(radius);
    }

    public RoundedImageProcessor(float[] radii) {
        this.radii = radii;
    }

    public void setRadius(int radius) {
        radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
    }

    @Override
    public void process(ProcessTask task, ProcessData processData) throws ProcessException {
        if (processData.isProcessed() || !(processData instanceof BitmapProcessData)) {
            return;
        }
        BitmapProcessData data = (BitmapProcessData) processData;
        Bitmap bitmap = data.getBitmap();
        if (bitmap == null) {
            return;
        }
        data.setBitmap(round(bitmap));
        processData.setProcessed(true);
    }

    public Bitmap round(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        float[] r = radii;
        if (r.length != 8) {
            float v = r.length > 0 ? r[0] : 0f;
            r = new float[]{v, v, v, v, v, v, v, v};
        }
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), r, Path.Direction.CW);
        new Canvas(output).drawPath(path, paint);
        return output;
    }
}
