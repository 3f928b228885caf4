package defaultpackage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.camera.allentertain.R;
import com.components.MattingEditActivity;
import com.landelor.camera.bean.request.KidFaceRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The result presenter of the report screens: face detection of the picked photo (processImage),
 * the effect request of the rejuvenation report with its cross-fade, and saving an edited image.
 */
public class ResultPresenter extends FaceDetectPresenter {

    public final GenderSwapApi apiClient = new GenderSwapApi();

    public ResultPresenter(Context context) {
        super(context);
    }

    public ResultPresenter(Context context, String action) {
        super(context, action);
    }

    public final Object attachedView() {
        return viewRef != null ? viewRef.get() : null;
    }

    public void processImage(String path) {
        startDetection(path);
    }

    public void requestEffect(final String imagePath, final String sex, final String ethnicity, final int age) {
        Object view = attachedView();
        if (view instanceof ReportCallback) {
            ((ReportCallback) view).onStartLoading2();
        }
        Disposable disposable = Observable.fromCallable(() -> {
                    KidFaceRequest request = new KidFaceRequest();
                    request.setPic(GenderSwapApi.encodeImage(imagePath));
                    request.setSex(sex);
                    request.setEthnicity(ethnicity);
                    request.setAge(age);
                    return request;
                })
                .flatMap(apiClient::kidFace)
                .map(response -> {
                    // The server sends the picture as Base64; the report reads its effect from a file.
                    Bitmap pic = response.isSuccess() ? PicDecoder.decode(response.getData()) : null;
                    String path = FileUtils.EFFECT_DIR + java.io.File.separator + "kid_" + age + ".jpg";
                    return pic != null && BitmapDecoder.saveBitmap(path, pic) ? path : "";
                })
                .compose(SchedulerProvider.get().applySchedulers())
                .subscribe(path -> notifyResult(!TextUtils.isEmpty(path), path), throwable -> notifyResult(false, null));
        addDisposable(disposable);
    }

    public final void notifyResult(boolean success, String path) {
        Object view = attachedView();
        if (view instanceof ReportCallback) {
            ((ReportCallback) view).onResultResponse(success, path);
        }
    }

    /** Cross-fades the original into the effect as the progress goes from 0 to max. */
    public void updateProgress(int progress, int max) {
        Object view = attachedView();
        if (!(view instanceof ReportCallback) || max <= 0) {
            return;
        }
        float value = (float) progress / max;
        ReportCallback callback = (ReportCallback) view;
        if (callback.getOriginalImageView() != null) {
            callback.getOriginalImageView().setAlpha(1f - value);
        }
        if (callback.getEffectImageView() != null) {
            callback.getEffectImageView().setAlpha(value);
        }
    }

    /** Saves the edited image of the matting screen to the photo folder, at the photo's size. */
    public void save() {
        Object view = attachedView();
        if (!(view instanceof MattingEditActivity)) {
            return;
        }
        MattingEditActivity activity = (MattingEditActivity) view;
        Bitmap bitmap = activity.captureBitmap();
        // The picture is saved at the size of the photo that was cut out.
        if (bitmap != null && activity.sourceBitmap != null) {
            bitmap = Bitmap.createScaledBitmap(bitmap, activity.sourceBitmap.getWidth(), activity.sourceBitmap.getHeight(), true);
        }
        boolean saved = bitmap != null && BitmapDecoder.saveBitmap((Activity) activity, bitmap, AppState.getPhotoSaveLocation(),
                "IMG_" + BitmapDecoder.formatTime(System.currentTimeMillis()) + ".jpg", null);
        ToastUtils.show(saved ? R.string.image_edit_save_success : R.string.image_edit_save_fail_no_reason);
    }
}
