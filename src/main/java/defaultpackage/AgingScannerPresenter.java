package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.landelor.camera.bean.face.FaceDetectRectBean;

public class AgingScannerPresenter extends BaseFaceTask {

    public AgingScannerPresenter(Context context, FaceDetectRectBean faceRect, String imagePath) {
        super(context, faceRect, imagePath);
    }

    @Override
    public void onRetry(int index) {
        Bitmap source = BitmapDecoder.decode(imagePath);
        postBitmap(source);
    }

    @Override
    public void loadBitmap(String data) {
        postBitmap(TextUtils.isEmpty(data) ? null : BitmapDecoder2.decode(data));
    }

    @Override
    public void persist() {
    }
}
