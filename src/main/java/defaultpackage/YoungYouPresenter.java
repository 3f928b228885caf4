package defaultpackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import com.landelor.camera.bean.face.AgeCameraResultBean;
import com.landelor.camera.bean.request.KidFaceRequest;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Young-you tab of the report: position 0 is the photo itself, 1, 2 and 3 show the face at 3, 10
 * and 20, each age asked once from the server and then kept.
 */
public class YoungYouPresenter {

    public final Context context;
    public final AgeCameraResultBean result;
    public final String imagePath;
    public final SparseArray<Bitmap> youngBitmaps = new SparseArray<>();
    public int age;
    public Disposable request;

    public YoungYouPresenter(Context context, AgeCameraResultBean result, String imagePath) {
        this.context = context;
        this.result = result;
        this.imagePath = imagePath;
    }

    public void bindData(int position) {
        if (request != null) {
            request.dispose();
            request = null;
        }
        if (position <= 0) {
            post(BitmapFactory.decodeFile(imagePath));
            return;
        }
        age = position == 1 ? 3 : position == 3 ? 20 : 10;
        if (youngBitmaps.get(age) != null) {
            post(youngBitmaps.get(age));
        } else {
            requestYoungFace();
        }
    }

    public void applyTemplate(int index) {
        bindData(index);
    }

    @SuppressLint("CheckResult")
    public void requestYoungFace() {
        // Only the last age asked for answers: an earlier request still on its way is dropped.
        if (request != null) {
            request.dispose();
        }
        request = io.reactivex.Observable.fromCallable(() -> {
                    KidFaceRequest body = new KidFaceRequest();
                    body.setPic(GenderSwapApi.encodeScaledImage(imagePath));
                    body.setAge(age);
                    if (result != null) {
                        body.setEthnicity(result.ethnicity);
                        body.setSex(result.sex == 0 ? "male" : "female");
                    }
                    return body;
                })
                .subscribeOn(Schedulers.io())
                .flatMap(body -> new GenderSwapApi().kidFace(body))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                    request = null;
                    bindData(null, response == null ? null : response.data);
                }, throwable -> {
                    request = null;
                    post(null);
                });
    }

    /** Shows a finished result: a picture file, or the picture as Base64. */
    public void bindData(String filePath, String resultName) {
        Bitmap bitmap = filePath != null && new java.io.File(filePath).exists()
                ? BitmapFactory.decodeFile(filePath) : PicDecoder.decode(resultName != null ? resultName : filePath);
        if (bitmap != null) {
            youngBitmaps.put(age, bitmap);
        }
        post(bitmap);
    }

    public void onResult(String source, String result) {
        bindData(source, result);
    }

    public void post(Bitmap bitmap) {
        EventDispatcher.getInstance().post(new ImageResultEvent(bitmap));
    }

    public void onDestroy() {
        if (request != null) {
            request.dispose();
            request = null;
        }
        youngBitmaps.clear();
    }

    public void release() {
        onDestroy();
    }
}
