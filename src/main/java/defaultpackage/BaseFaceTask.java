package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BaseFaceTask {

    public final Context context;
    public final Object face;
    public final String imagePath;

    public BaseFaceTask(Context context, Object face, String imagePath) {
        this.context = context;
        this.face = face;
        this.imagePath = imagePath;
    }

    public abstract void onRetry(int index);

    public abstract void loadBitmap(String data);

    public abstract void persist();

    public void bindData(int index) {
        onRetry(index);
    }

    public void applyTemplate(int index) {
        onRetry(index);
    }

    public void bindData(String result) {
        loadBitmap(result);
    }

    public void onResult(String result) {
        loadBitmap(result);
    }

    public void onDestroy() {
        persist();
    }

    public void release() {
        persist();
    }

    public void postBitmap(Bitmap bitmap) {
        EventDispatcher.getInstance().post(new ImageResultEvent(bitmap));
    }
}
