package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;

public class AgeFilterFactory {

    private static final AgeFilterFactory INSTANCE = new AgeFilterFactory();

    public static AgeFilterFactory getInstance() {
        return INSTANCE;
    }

    public Bitmap apply(Context context, Bitmap source, float[] faceAnchors, Object item) {
        AgeLevel level = item instanceof AgeLevel ? (AgeLevel) item : null;
        return AgeEffectEngine.getInstance().process(context, source, faceAnchors, level);
    }
}
