package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.camera.allentertain.R;
import com.landelor.camera.bean.face.CommonFaceBean;

public class AnimalPredictPresenter extends BaseFaceTask {

    private static final int[] ANIMALS = {R.drawable.animal_cat, R.drawable.animal_dog, R.drawable.animal_husky,
            R.drawable.animal_koala, R.drawable.animal_panther, R.drawable.animal_polarbear,
            R.drawable.animal_snowleopard, R.drawable.animal_wolf};

    public final float scale;
    public int index;

    public AnimalPredictPresenter(Context context, CommonFaceBean face, String imagePath, float scale) {
        super(context, face, imagePath);
        this.scale = scale;
    }

    @Override
    public void onRetry(int index) {
        this.index = index;
        Bitmap source = BitmapDecoder.decode(imagePath);
        if (source == null) {
            postBitmap(null);
            return;
        }
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap animal = BitmapFactory.decodeResource(context.getResources(), ANIMALS[(Math.abs((imagePath == null ? 0 : imagePath.hashCode()) + index)) % ANIMALS.length]);
        if (animal != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setAlpha(128);
            new Canvas(result).drawBitmap(animal, null, new RectF(0, 0, result.getWidth(), result.getHeight()), paint);
        }
        postBitmap(result);
    }

    @Override
    public void loadBitmap(String data) {
        postBitmap(TextUtils.isEmpty(data) ? null : BitmapDecoder2.decode(data));
    }

    @Override
    public void persist() {
    }

    public void bindData(Object faceBean) {
        onRetry(index);
    }

    public void bindData(boolean failed, int faceType, String message) {
        if (failed && !TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
        postBitmap(BitmapDecoder.decode(imagePath));
    }

    public void onError(Throwable error) {
        bindData(true, 0, error == null ? null : error.getMessage());
    }

    public void onResult(boolean success, String result, String extra) {
        if (success) {
            loadBitmap(result);
        } else {
            bindData(true, 0, extra);
        }
    }
}
