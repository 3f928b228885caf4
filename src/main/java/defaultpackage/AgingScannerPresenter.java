package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.components.AgingScannerView;

import com.landelor.camera.bean.face.FaceDetectRectBean;

public class AgingScannerPresenter extends BaseFaceTask {

    public AgingScannerPresenter(Context context, FaceDetectRectBean faceRect, String imagePath) {
        super(context, faceRect, imagePath);
    }

    @Override
    public void onRetry(int index) {
        Bitmap source = BitmapDecoder.decode(imagePath);
        if (index <= 0 || source == null) {
            postBitmap(source);
            return;
        }
        // The scanner's own view draws each face's age badge over the photo; its first draw only places the badges.
        AgingScannerView view = new AgingScannerView(context);
        view.setBitmap(source);
        view.setFaceBeans(((FaceDetectRectBean) face).getList());
        int width = source.getWidth() + 2 * view.padding;
        int height = source.getHeight() + view.topMargin + view.bottomMargin;
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(result));
        view.draw(new Canvas(result));
        postBitmap(result);
    }

    @Override
    public void loadBitmap(String data) {
        postBitmap(TextUtils.isEmpty(data) ? null : BitmapDecoder2.decode(data));
    }

    @Override
    public void persist() {
    }
}
